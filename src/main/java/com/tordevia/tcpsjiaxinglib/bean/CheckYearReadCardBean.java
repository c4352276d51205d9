/*
 * Holds the reply of the read-card check that supplies annual-inspection parameters: status, card
 * identity, owner data and four inspection settings, all as Strings. Nothing here interprets them;
 * values such as YEARCHECK and YEARCHECKVALUE arrive and leave as text and must be parsed by
 * callers. The same twelve fields, plus ORDERNO, appear in CheckYearToOrderBean. The two classes
 * share no code, so a field change must be made in both.
 */
package com.tordevia.tcpsjiaxinglib.bean;

import java.io.Serializable;

/**
 * 读卡检测接口（获取年审参数）
 */
public class CheckYearReadCardBean implements Serializable {
    private String RETCODE;  //是	0--成功
    private String RETMSG; //是	错误描述
    private String CARDNO;  //是	卡号
    private String CITYNO; //是	城市代码
    private String CMTYPE; //是	客户卡类型
    private String UID; //是	车牌号
    private String OIDNO;  //是	身份证号
    private String ONAME;
    private String YEARCHECK; //是	年度检标志 0：不需年检 1：需要年检
    private String YCDATE;  //是	本次年检日
    private String YEARCHECKVALUE; //是	年检有效期（月）
    private String YEARCHECKMODE;  //是	年检方式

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
