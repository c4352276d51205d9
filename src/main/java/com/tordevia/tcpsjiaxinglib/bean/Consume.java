/*
 * Serializable record of one transaction: transType, transMoney, transTime and transImei, each a
 * String with no parsing or validation.
 */
package com.tordevia.tcpsjiaxinglib.bean;

import java.io.Serializable;

/**
 * 消费信息
 */
public class Consume implements Serializable {
    /**
     * Pinned so serialized copies survive compatible class edits.
     */
    private static final long serialVersionUID = -2044066531251492078L;
    private String transType;
    private String transMoney;

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    /**
     * Declared after the accessors that use it, which Java allows, since field order does not
     * limit method access.
     */
    private String transTime;
    private String transImei;

    public Consume() {
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getTransMoney() {
        return transMoney;
    }

    public void setTransMoney(String transMoney) {
        this.transMoney = transMoney;
    }

    public String getTransImei() {
        return transImei;
    }

    public void setTransImei(String transImei) {
        this.transImei = transImei;
    }
}
