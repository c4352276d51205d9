package com.cymeto.publicmodule.event;

/**
 * The result of a WeChat payment: WeChat's errCode (0 paid, -1 error, -2 cancelled) and its text.
 */
public class WxPayResultEvent {
    public int errCode;
    public String desc;

    /**
     * Neither value is checked here, so desc may be null if passed as null.
     */
    public WxPayResultEvent(int errCode, String desc) {
        this.errCode = errCode;
        this.desc = desc;
    }
}
