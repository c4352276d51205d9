/*
 * Holds eleven string values from a card state query reply, among them card type, money amounts,
 * state, reason, a CPU flag and a signature, plus a readable toString. Each field is null until
 * set, and no value is parsed. Money fields therefore stay text, and the caller must convert them
 * before comparing.
 */
package com.tordevia.tcpsjiaxinglib.bean;

public class QueryCardStateInfoBean {

    /**
     * The fields are declared in a different order from the one toString prints, which puts RETMSG
     * before CTYPE. Printed output follows that method, not this declaration order.
     */
    private String RETCODE;
    private String CTYPE;
    private String RETMSG;
    private String CMONEY;
    private String CSTATE;
    private String CREASON;
    private String WCALLOWED;
    private String LCMONEY;
    private String UCMONEY;
    private String ISCPU;
    private String SIGN;

    public String getRETCODE() {
        return RETCODE;
    }

    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public String getCTYPE() {
        return CTYPE;
    }

    public void setCTYPE(String CTYPE) {
        this.CTYPE = CTYPE;
    }

    public String getRETMSG() {
        return RETMSG;
    }

    public void setRETMSG(String RETMSG) {
        this.RETMSG = RETMSG;
    }

    public String getCMONEY() {
        return CMONEY;
    }

    public void setCMONEY(String CMONEY) {
        this.CMONEY = CMONEY;
    }

    public String getCSTATE() {
        return CSTATE;
    }

    public void setCSTATE(String CSTATE) {
        this.CSTATE = CSTATE;
    }

    public String getCREASON() {
        return CREASON;
    }

    public void setCREASON(String CREASON) {
        this.CREASON = CREASON;
    }

    public String getWCALLOWED() {
        return WCALLOWED;
    }

    public void setWCALLOWED(String WCALLOWED) {
        this.WCALLOWED = WCALLOWED;
    }

    public String getLCMONEY() {
        return LCMONEY;
    }

    public void setLCMONEY(String LCMONEY) {
        this.LCMONEY = LCMONEY;
    }

    public String getUCMONEY() {
        return UCMONEY;
    }

    public void setUCMONEY(String UCMONEY) {
        this.UCMONEY = UCMONEY;
    }

    public String getISCPU() {
        return ISCPU;
    }

    public void setISCPU(String ISCPU) {
        this.ISCPU = ISCPU;
    }

    public String getSIGN() {
        return SIGN;
    }

    public void setSIGN(String SIGN) {
        this.SIGN = SIGN;
    }

    @Override
    public String toString() {
        // Every field, SIGN included, goes into the text, and unset fields print as null, as in
        // RETCODE=null.
        return "QueryCardStateInfoBean [RETCODE=" + RETCODE + ", RETMSG=" + RETMSG + ", CTYPE=" + CTYPE + ", CMONEY="
                + CMONEY + ", CSTATE=" + CSTATE + ", CREASON=" + CREASON + ", WCALLOWED=" + WCALLOWED + ", LCMONEY="
                + LCMONEY + ", UCMONEY=" + UCMONEY + ", ISCPU=" + ISCPU + ", SIGN=" + SIGN + "]";
    }
}
