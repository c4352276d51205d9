package com.tordevia.cardpay.table;

/**
 * A card speed test: select, the command to time, the time allowed (seconds), and the command after a time-out.
 */
public class AKeyApdus {
    public String selectApdu;
    public String apdu;
    /**
     * All four are strings; time holds the allowed seconds as text.
     */
    public String time;
    public String timeoutApdu;

    public AKeyApdus(String selectApdu, String apdu, String time, String timeoutApdu) {
        this.selectApdu = selectApdu;
        this.apdu = apdu;
        this.time = time;
        this.timeoutApdu = timeoutApdu;
    }
}
