/*
 * Holds a server-time reply as three Strings, all null until set. SERVERTIME is not parsed, so its
 * format is whatever the setter was given.
 */
package com.tordevia.tcpsjiaxinglib.bean;

/**
 * 获取服务器时间
 */
public class GetServerTimeBean {
    private String RETCODE;
    private String RETMSG;
    private String SERVERTIME;


    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public void setRETMSG(String RETMSG) {
        this.RETMSG = RETMSG;
    }

    public void setSERVERTIME(String SERVERTIME) {
        this.SERVERTIME = SERVERTIME;
    }

    public String getRETCODE() {
        return RETCODE;
    }

    public String getRETMSG() {
        return RETMSG;
    }

    public String getSERVERTIME() {
        return SERVERTIME;
    }
}
