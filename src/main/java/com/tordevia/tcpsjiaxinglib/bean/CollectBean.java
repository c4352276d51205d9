/*
 * Wraps a reply that carries only RETCODE and RETMSG, stored and returned as given; any meaning of
 * the code is left to the caller.
 */
package com.tordevia.tcpsjiaxinglib.bean;

public class CollectBean {
    private String RETCODE; //是	0--成功
    private String RETMSG; //是	错误描述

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
}
