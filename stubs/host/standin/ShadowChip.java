// Stand-in for the card library's native library libTCPSContactlessCard (a device driver): a
// Robolectric shadow of com.tordevia.nfc.Chip's native methods, sending the APDUs to the
// TransitCard held to the reader (the chip's tag). Registered in robolectric.properties.
package standin;

import com.tordevia.cardpay.table.AKeyApdus;
import com.tordevia.cardpay.table.Apdus;
import com.tordevia.cardpay.table.ApdusForOut;
import com.tordevia.nfc.Chip;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@Implements(Chip.class)
public class ShadowChip {
    @RealObject
    private Chip chip;
    private TransitCard card;

    /**
     * Robolectric runs this empty body in place of Chip's own static initializer, so none of the
     * real class's static setup runs under test.
     */
    @Implementation
    protected static void __staticInitializer__() {
        // the native library is this shadow
    }

    /** Connects to the card on the reader. */
    @Implementation
    protected boolean NFC_CPU() {
        card = TransitCard.of(chip.getTag());
        if (card != null) {
            card.connect();
        }
        return card != null;
    }

    @Implementation
    protected void releaseResource() {
        card = null;
    }

    /** Runs a read set: "status" (9000, or "yy" and the status when the set's application is not on the card) and each answer under its type. */
    @Implementation
    protected Object execute_network_APDU(ArrayList<Apdus> apdus, String[] order) {
        HashMap<String, String> answers = new HashMap<>();
        answers.put("status", "9000");
        for (Apdus apdu : apdus) {
            String answer = send(apdu.apdu);
            String status = answer.substring(answer.length() - 4);
            if (!status.equals("9000")) {
                answers.put("status", (apdu.type.equals("0") ? "yy" : "") + status);
                break;
            }
            if (Arrays.asList(order).contains(apdu.type)) {
                answers.put(apdu.type, answer.substring(0, answer.length() - 4));
            }
        }
        return answers;
    }

    /** Runs the service's commands until one answers other than it expects: each its "apdu", "status" and "return". */
    @Implementation
    protected Object execute_netWork_ToupApdu(ArrayList<ApdusForOut> apdus) {
        ArrayList<HashMap<String, String>> answers = new ArrayList<>();
        for (ApdusForOut apdu : apdus) {
            String answer = send(apdu.apduData);
            HashMap<String, String> one = new HashMap<>();
            one.put("apdu", apdu.apduData);
            one.put("status", answer.substring(answer.length() - 4));
            one.put("return", answer.substring(0, answer.length() - 4));
            answers.add(one);
            if (!one.get("status").equals(apdu.retSw)) {
                break;
            }
        }
        return answers;
    }

    /**
     * The phone's card test, a group at a time: "yy" and the status when the group's select fails;
     * else the timed command's status when the card answers within the time allowed (seconds), or
     * "timeout" and the time-out command's status when it does not.
     */
    @Implementation
    protected Object AkeyTest(ArrayList<AKeyApdus> tests) {
        String result = "";
        for (AKeyApdus test : tests) {
            String select = send(test.selectApdu);
            if (!select.endsWith("9000")) {
                return "yy" + select.substring(select.length() - 4);
            }
            long start = System.nanoTime();
            String answer = send(test.apdu);
            if (System.nanoTime() - start > Double.parseDouble(test.time) * 1e9) {
                String again = send(test.timeoutApdu);
                return "timeout" + again.substring(again.length() - 4);
            }
            result = answer.substring(answer.length() - 4);
        }
        return result;
    }

    /** Selects (key "0") and reads the records (keys "1" on); "yy" and the status when the application is not on the card. */
    @Implementation
    protected Object queryRecord(ArrayList<String> apdus) {
        HashMap<String, String> answers = new HashMap<>();
        answers.put("status", "9000");
        for (int i = 0; i < apdus.size(); i++) {
            String answer = send(apdus.get(i));
            String status = answer.substring(answer.length() - 4);
            if (!status.equals("9000")) {
                answers.put("status", (i == 0 ? "yy" : "") + status);
                break;
            }
            answers.put(String.valueOf(i), answer.substring(0, answer.length() - 4));
        }
        return answers;
    }

    /** The card's answer, or "6F00" when no card is connected. */
    private String send(String command) {
        return card == null ? "6F00" : card.transceive(command);
    }
}
