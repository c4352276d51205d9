/*
 * Holds a pay URL with a return code and a return message as strings. The URL is stored as given,
 * with no parsing or check of its form.
 */
package com.tordevia.tcpsjiaxinglib.bean;

public class RequestOrderBean {

    private String PAYURL;
    private String RETCODE;
    private String RETMSG;

    public String getPAYURL() {
        return PAYURL;
    }

    public void setPAYURL(String PAYURL) {
        this.PAYURL = PAYURL;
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
}
