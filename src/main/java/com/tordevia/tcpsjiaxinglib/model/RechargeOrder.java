package com.tordevia.tcpsjiaxinglib.model;

import java.io.Serializable;

/**
 * Serializable order row; every field is kept as a String, amounts included.
 */
public final class RechargeOrder implements Serializable {

    private static final long serialVersionUID = -2472918377967776908L;

    public String amount;
    public String orderNo;
    public String status;
    public String time;
    public String tradeNo;
    public String payUrl;
}
