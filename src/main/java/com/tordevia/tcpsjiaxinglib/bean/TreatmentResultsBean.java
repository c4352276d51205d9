/*
 * Holds a return code, a return message and a card number as strings. Each is null until set and
 * is stored without any check or conversion.
 */
package com.tordevia.tcpsjiaxinglib.bean;

public class TreatmentResultsBean {

    private String RETCODE;
    private String RETMSG;
    private String CARDNO;

    public String getRETCODE() {
        return RETCODE;
    }

    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public String getRETMSG() {
        return RETMSG;
    }

    public void setRETMSG(String RETMSG) {
        this.RETMSG = RETMSG;
    }

    public String getCARDNO() {
        return CARDNO;
    }

    public void setCARDNO(String CARDNO) {
        this.CARDNO = CARDNO;
    }
}
