/*
 * Carries six string values for a payment result: card number, pay time, return code, return
 * message, a signature and a state. Every field starts null, and the setters store whatever they
 * receive, so any check on format or meaning is left to callers.
 */
package com.tordevia.tcpsjiaxinglib.bean;

public class IsPayBean {
    private String CARDNO;  //卡号
    private String PAYTIME; //支付时间
    private String RETCODE; //返回码
    private String RETMSG;  //返回信息
    private String SIGN;    //签名
    /**
     * STATE is kept as text, and no set of allowed states is defined here.
     */
    private String STATE;   //交易状态

    public String getCARDNO() {
        return CARDNO;
    }

    public void setCARDNO(String CARDNO) {
        this.CARDNO = CARDNO;
    }

    public String getPAYTIME() {
        return PAYTIME;
    }

    public void setPAYTIME(String PAYTIME) {
        this.PAYTIME = PAYTIME;
    }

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

    public String getSIGN() {
        return SIGN;
    }

    public void setSIGN(String SIGN) {
        this.SIGN = SIGN;
    }

    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }
}
