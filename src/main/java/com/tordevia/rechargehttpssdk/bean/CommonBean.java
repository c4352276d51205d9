package com.tordevia.rechargehttpssdk.bean;

/**
 * What every answer carries: RETCODE ("9000" success) and RETMSG.
 */
public class CommonBean {
    /**
     * There are no setters; the fields are filled from the answer's JSON keys of the same names.
     */
    private String RETCODE;
    private String RETMSG;

    public String getRETCODE() {
        return RETCODE;
    }

    public String getRETMSG() {
        return RETMSG;
    }
}
