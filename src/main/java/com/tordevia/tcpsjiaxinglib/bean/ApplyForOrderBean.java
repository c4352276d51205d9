/*
 * Plain holder for an order-application reply: five String fields, each with a getter and setter
 * that store and return the value unchanged, with no validation.
 */
package com.tordevia.tcpsjiaxinglib.bean;

public class ApplyForOrderBean {
    private String RETCODE;  //是	0--成功
    private String RETMSG; //是	错误描述
    private String ORDERNO; //是	订单号
    /**
     * PAYURL and SIGN may be absent from a reply, so these getters can return null even when the
     * other fields are set; check before use.
     */
    private String PAYURL; //否	支付页面地址
    private String SIGN; //否	协议充值必返的字段，做signmsg验签用

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getPAYURL() {
        return PAYURL;
    }

    public String getRETCODE() {
        return RETCODE;
    }

    public String getRETMSG() {
        return RETMSG;
    }

    public String getSIGN() {
        return SIGN;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setPAYURL(String PAYURL) {
        this.PAYURL = PAYURL;
    }

    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public void setRETMSG(String RETMSG) {
        this.RETMSG = RETMSG;
    }

    public void setSIGN(String SIGN) {
        this.SIGN = SIGN;
    }
}
