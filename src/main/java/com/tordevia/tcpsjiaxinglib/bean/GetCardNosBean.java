/*
 * Holds a bound-card lookup reply: status, two count strings and a list of CardsBean. The counts
 * are not checked against the list size, and nothing here derives one from the other.
 */
package com.tordevia.tcpsjiaxinglib.bean;

import java.util.List;

/**
 * 获取绑定的卡号
 */
public class GetCardNosBean {
    private String RETCODE;   //0--成功
    private String RETMSG; //是	错误描述
    private String CARDCOUNT;
    private String CARDAllCOUNT;  //卡总数
    /**
     * Unlike UNION or CITYS in the other beans, CARDS has no initial list and starts null, so
     * callers must null-check getCARDS before iterating.
     */
    private List<CardsBean> CARDS; //是	卡号对象

    public String getCARDAllCOUNT() {
        return CARDAllCOUNT;
    }

    public String getCARDCOUNT() {
        return CARDCOUNT;
    }

    public List<CardsBean> getCARDS() {
        return CARDS;
    }

    public String getRETCODE() {
        return RETCODE;
    }

    public String getRETMSG() {
        return RETMSG;
    }

    public void setCARDAllCOUNT(String CARDAllCOUNT) {
        this.CARDAllCOUNT = CARDAllCOUNT;
    }

    public void setCARDCOUNT(String CARDCOUNT) {
        this.CARDCOUNT = CARDCOUNT;
    }

    public void setCARDS(List<CardsBean> CARDS) {
        this.CARDS = CARDS;
    }

    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public void setRETMSG(String RETMSG) {
        this.RETMSG = RETMSG;
    }

}
