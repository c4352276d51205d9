// Stand-in for a contactless transit card (a device): the city's CPU card with its e-purse
// application, answering the APDUs of the recharge service's scripts from its own state: number,
// type, purse balance and its limit, transaction records (a cyclic file of ten, newest first) and the
// date its annual check runs out. tag() presents it to the app as an NFC tag; ShadowChip reaches it
// through that tag. Loads and the annual-check write are checked with the key it shares with the
// service (CardService): MAC1, MAC2, TAC and the write's MAC are the first four bytes of an MD5 over
// the key and the transaction's data.
package standin;

import android.nfc.Tag;
import android.os.Bundle;

import com.tordevia.rechargehttpssdk.utils.AppDes;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TransitCard {
    /** The purse application (the city's, and the national transport one). */
    static final String CITY_AID = "A00000000386980701";
    static final String UNION_AID = "A000000632010105";
    private static final String KEY = "standin-card-key";
    private static final Map<String, TransitCard> presented = new HashMap<>();

    /** The card number, 19 digits; it holds 4880300 for this city. */
    public final String number;
    public String type = "01";
    public int balance;
    public int maxBalance = 100000;
    /** The annual check runs out on this day, yyyyMMdd. */
    public String checkDate = "20261231";
    /** The applications on the card. */
    public final List<String> aids = new ArrayList<>(Arrays.asList(CITY_AID));
    /** 23-byte transaction records, newest first: counter 2, overdraft 3, amount 4, type 1, terminal 6, date and time 7. */
    public final List<byte[]> records = new ArrayList<>();
    private int counter;
    private boolean selected;
    /** The load under way after INITIALIZE FOR LOAD: amount, terminal, random. */
    private String[] load;

    public TransitCard(String number, int balance) {
        this.number = number;
        this.balance = balance;
    }

    /** The card as the phone sees it when it is held to the reader. */
    public Tag tag() {
        byte[] id = new BigInteger(number).toByteArray();
        presented.put(hex(id), this);
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0x20);
        nfcA.putByteArray("atqa", new byte[] {0x04, 0x00});
        return Tag.createMockTag(id, new int[] {1, 3}, new Bundle[] {nfcA, new Bundle()}, 0);
    }

    /** The card held to the reader that gave this tag, or null. */
    static TransitCard of(Tag tag) {
        return tag == null ? null : presented.get(hex(tag.getId()));
    }

    /** A session starts: nothing is selected. */
    void connect() {
        selected = false;
        load = null;
    }

    /** A ride paid from the purse, as a bus's reader writes it. */
    public void spend(int fen, String terminal, String when) {
        balance -= fen;
        record(fen, "06", terminal, when);
    }

    private void record(int fen, String type, String terminal, String when) {
        records.add(0, unhex(String.format("%04X000000%08X", ++counter, fen) + type + terminal + when));
        if (records.size() > 10) {
            records.remove(10);
        }
    }

    /** Answers one command: the response data followed by the status word, both hex. */
    public String transceive(String command) {
        String header = command.substring(0, 8);
        String data = command.length() > 10 ? command.substring(10, 10 + 2 * Integer.parseInt(command.substring(8, 10), 16)) : "";
        if (header.equals("00A40400")) {
            selected = aids.contains(data);
            return selected ? "9000" : "6A82";
        }
        if (!selected) {
            return "6985";
        }
        if (header.startsWith("00B0")) {
            String file = header.startsWith("00B095") ? "48803000000000000000" + "0" + number + "20200101" + "20991231"
                    : header.startsWith("00B097") ? "00000000000000000000" + type + checkDate : null;
            if (file == null) {
                return "6A82";
            }
            int offset = 2 * Integer.parseInt(header.substring(6, 8), 16);
            int length = 2 * Integer.parseInt(command.substring(8, 10), 16);
            return file.substring(offset, Math.min(file.length(), offset + length)) + "9000";
        }
        if (header.startsWith("00B2")) {
            int index = Integer.parseInt(header.substring(4, 6), 16) - 1;
            if (!header.endsWith("C4")) {
                return "6A82";
            }
            // A record not yet written reads as 23 zero bytes with 9000. An ISO 7816 card answers
            // 6A83 (record not found).
            return (index < records.size() ? hex(records.get(index)) : String.format("%046d", 0)) + "9000";
        }
        if (command.equals("805C000204")) {
            return String.format("%08X", balance) + "9000";
        }
        if (header.equals("80500002")) {
            int amount = Integer.parseInt(data.substring(2, 10), 16);
            if (balance + amount > maxBalance) {
                return "9402";
            }
            String random = String.format("%08X", (int) (Math.random() * Integer.MAX_VALUE));
            load = new String[] {data.substring(2, 10), data.substring(10, 22), random};
            String answer = String.format("%08X%04X", balance, counter) + "0102" + random;
            return answer + mac("INIT", number, answer, load[0], load[1]) + "9000";
        }
        if (header.equals("80520000")) {
            if (load == null || !data.substring(14, 22).equals(mac("CREDIT", number, load[0], load[1], load[2], data.substring(0, 14)))) {
                return "9302";
            }
            balance += Integer.parseInt(load[0], 16);
            record(Integer.parseInt(load[0], 16), "02", load[1], data.substring(0, 14));
            load = null;
            return mac("TAC", number, String.format("%08X%04X", balance, counter), data.substring(0, 14)) + "9000";
        }
        if (header.equals("04D6970B")) {
            if (!data.substring(8).equals(mac("UPDATE", number, data.substring(0, 8)))) {
                return "9302";
            }
            checkDate = data.substring(0, 8);
            return "9000";
        }
        return "6D00";
    }

    /** The MAC the card and the service compute over the key and these parts. */
    static String mac(String... parts) {
        return AppDes.MD5(KEY + String.join("|", parts)).substring(0, 8);
    }

    static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02X", b));
        }
        return text.toString();
    }

    static byte[] unhex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
