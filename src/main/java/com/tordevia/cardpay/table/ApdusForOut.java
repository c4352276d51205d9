package com.tordevia.cardpay.table;

/**
 * One command the server sends for the card: the APDU, its flag, and the status word it must answer.
 */
public class ApdusForOut {
    public String apduData;
    public String dataFlag;
    /**
     * retSw is the status word the card's answer must match.
     */
    public String retSw;

    public ApdusForOut(String apduData, String dataFlag, String retSw) {
        this.apduData = apduData;
        this.dataFlag = dataFlag;
        this.retSw = retSw;
    }
}
