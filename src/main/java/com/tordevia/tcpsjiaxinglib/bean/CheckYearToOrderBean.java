/*
 * Mirrors CheckYearReadCardBean field for field and adds ORDERNO, so one object carries both the
 * inspection parameters and an order number. All thirteen values are Strings with plain getters
 * and setters; none is checked, defaulted or derived. Unlike its sibling it does not implement
 * Serializable, so it cannot go where a Serializable is required.
 */
package com.tordevia.tcpsjiaxinglib.bean;

public class CheckYearToOrderBean {
    private String RETCODE; //是	0--成功
    private String RETMSG; //是	错误描述
    private String CARDNO; //是	卡号
    private String CITYNO; //是	城市代码
    private String CMTYPE; //是	客户卡类型
    private String UID; //是	车牌号
    private String OIDNO; //是	身份证号
    private String ONAME;
    /**
     * YEARCHECK stays a String, so compare it with equals against the expected text, not with ==,
     * which tests identity.
     */
    private String YEARCHECK; //是	年度检标志 0：不需年检 1：需要年检
    private String YCDATE; //是	本次年检日
    private String YEARCHECKVALUE; //是	年检有效期（月）
    private String YEARCHECKMODE; //是	年检方式
    /**
     * ORDERNO is the only field absent from CheckYearReadCardBean. Code converting between the two
     * beans must copy the other twelve by hand, since neither class has a constructor or method
     * that does it.
     */
    private String ORDERNO; //是	订单号

    public String getCARDNO() {
        return CARDNO;
    }

    public String getCITYNO() {
        return CITYNO;
    }

    public String getCMTYPE() {
        return CMTYPE;
    }

    public String getOIDNO() {
        return OIDNO;
    }

    public String getONAME() {
        return ONAME;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getRETCODE() {
        return RETCODE;
    }

    public String getRETMSG() {
        return RETMSG;
    }

    public String getUID() {
        return UID;
    }

    public String getYCDATE() {
        return YCDATE;
    }

    public String getYEARCHECK() {
        return YEARCHECK;
    }

    public String getYEARCHECKMODE() {
        return YEARCHECKMODE;
    }

    public String getYEARCHECKVALUE() {
        return YEARCHECKVALUE;
    }

    public void setCARDNO(String CARDNO) {
        this.CARDNO = CARDNO;
    }

    public void setCITYNO(String CITYNO) {
        this.CITYNO = CITYNO;
    }

    public void setCMTYPE(String CMTYPE) {
        this.CMTYPE = CMTYPE;
    }

    public void setOIDNO(String OIDNO) {
        this.OIDNO = OIDNO;
    }

    public void setONAME(String ONAME) {
        this.ONAME = ONAME;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public void setRETMSG(String RETMSG) {
        this.RETMSG = RETMSG;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public void setYCDATE(String YCDATE) {
        this.YCDATE = YCDATE;
    }

    public void setYEARCHECK(String YEARCHECK) {
        this.YEARCHECK = YEARCHECK;
    }

    public void setYEARCHECKMODE(String YEARCHECKMODE) {
        this.YEARCHECKMODE = YEARCHECKMODE;
    }

    public void setYEARCHECKVALUE(String YEARCHECKVALUE) {
        this.YEARCHECKVALUE = YEARCHECKVALUE;
    }
}
