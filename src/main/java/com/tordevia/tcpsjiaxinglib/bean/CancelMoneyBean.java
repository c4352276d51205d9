/*
 * Carries only a result code and message as Strings; nothing checks or interprets them, so callers
 * compare RETCODE themselves.
 */
package com.tordevia.tcpsjiaxinglib.bean;

public class CancelMoneyBean {
    private String RETCODE;  //是	0--成功
    private String RETMSG; //是	错误描述

    public String getRETCODE() {
        return RETCODE;
    }

    public String getRETMSG() {
        return RETMSG;
    }

    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public void setRETMSG(String RETMSG) {
        this.RETMSG = RETMSG;
    }
}
