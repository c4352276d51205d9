/*
 * Carries a status pair and an OUTAPDU object. The object is pre-created, so getOUTAPDU returns
 * non-null until it is replaced; nothing here goes beyond plain accessors.
 */
package com.tordevia.tcpsjiaxinglib.bean;

public class CpuMonthPreReadBean {
    private String RETCODE; //是	0--成功
    private String RETMSG;  //是	错误描述
    private OUTAPDU OUTAPDU = new OUTAPDU();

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

    public OUTAPDU getOUTAPDU() {
        return OUTAPDU;
    }

    public void setOUTAPDU(OUTAPDU OUTAPDU) {
        this.OUTAPDU = OUTAPDU;
    }
}
