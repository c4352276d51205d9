/*
 * Serializable record of public string fields that holds either a recharge order, with its
 * amounts, identifiers, status, time and pay link, or a top-up place, with its name, state,
 * coordinates and address, all kept as text.
 */
package com.tordevia.tcpsjiaxinglib.model;

import java.io.Serializable;

public final class RechargeOrder implements Serializable {

    private static final long serialVersionUID = -2472918377967776908L;

    public String amount;
    public String orderNo;
    public String status;
    public String time;
    public String tradeNo;
    public String payUrl;
    // a top-up place, as the fill-place list shows it
    public String equipmentNo;
    public String localName;
    public String equipState;
    public String longitude;
    public String latitude;
    public String address;
}
