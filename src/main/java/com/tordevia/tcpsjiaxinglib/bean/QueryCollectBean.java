/*
 * Pairs a total count, a return code and a return message with a list of CardsBean entries.
 */
package com.tordevia.tcpsjiaxinglib.bean;

import java.util.List;

/**
 * Title: QueryCollectBean
 * Description: 实名制卡号查询列表
 */
public class QueryCollectBean {

    /**
     * The count is a separate string, and nothing here ties it to the size of CARDS. CARDS stays
     * null until setCARDS runs, unlike the pre-filled lists in the order and read-card beans.
     */
    private String CARDAllCOUNT;
    private String RETCODE;
    private String RETMSG;
    private List<CardsBean> CARDS;

    public String getCARDAllCOUNT() {
        return CARDAllCOUNT;
    }

    public void setCARDAllCOUNT(String CARDAllCOUNT) {
        this.CARDAllCOUNT = CARDAllCOUNT;
    }

    public String getRETCODE() {
        return RETCODE;
    }

    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public String getRETMSG() {
        return RETMSG;
    }

    public void setRETMSG(String RETMSG) {
        this.RETMSG = RETMSG;
    }

    public List<CardsBean> getCARDS() {
        return CARDS;
    }

    public void setCARDS(List<CardsBean> CARDS) {
        this.CARDS = CARDS;
    }

}
