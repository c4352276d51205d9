/*
 * Holds a return code, a return message and LIMITINFO as strings. LIMITINFO is kept as one value,
 * and nothing here splits or parses it.
 */
package com.tordevia.tcpsjiaxinglib.bean;

public class getSupportMoneysBean {

    private String RETCODE;
    private String LIMITINFO;
    private String RETMSG;

    public String getRETCODE() {
        return RETCODE;
    }

    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public String getLIMITINFO() {
        return LIMITINFO;
    }

    public void setLIMITINFO(String LIMITINFO) {
        this.LIMITINFO = LIMITINFO;
    }

    public String getRETMSG() {
        return RETMSG;
    }

    public void setRETMSG(String RETMSG) {
        this.RETMSG = RETMSG;
    }
}
