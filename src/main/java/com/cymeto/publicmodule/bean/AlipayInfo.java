/*
 * Groups four public string fields for one Alipay setup, and toString prints them with TARGET_ID
 * first rather than in declaration order.
 */
package com.cymeto.publicmodule.bean;

public class AlipayInfo {
    public String APPID;
    public String PID;
    public String PRI_KEY;
    public String TARGET_ID;

    @Override
    public String toString() {
        return "AlipayInfo{" +
                "TARGET_ID='" + TARGET_ID + '\'' +
                ", APPID='" + APPID + '\'' +
                ", PID='" + PID + '\'' +
                ", PRI_KEY='" + PRI_KEY + '\'' +
                '}';
    }
}
