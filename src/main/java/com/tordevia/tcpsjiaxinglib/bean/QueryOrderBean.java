/*
 * Holds a reply that lists orders: a return code and message, two count strings and a list of
 * nested ORDER entries. Each entry has twelve string fields for card number, state, order number,
 * times, money, type, city number, pay type and poundage. The list starts empty and the getter
 * returns the live list, so callers can append to it or read it without a null check unless
 * setORDER received null.
 */
package com.tordevia.tcpsjiaxinglib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: QueryOrderBean
 * Description:  查询用户名下的订单
 */
public class QueryOrderBean {

    /**
     * ORDERAllCOUNT and ORDERCOUNT are kept as text and are never compared with each other or with
     * the list size. A reply may therefore report counts that differ from the entries it holds.
     */
    private String ORDERAllCOUNT;
    private String RETCODE;
    private String ORDERCOUNT;
    private String RETMSG;
    /**
     * The field name matches the nested class name. In List<ORDER> the name means the type, while
     * the getter and setter work on this field.
     */
    private List<ORDER> ORDER = new ArrayList<>();

    public String getORDERAllCOUNT() {
        return ORDERAllCOUNT;
    }

    public void setORDERAllCOUNT(String ORDERAllCOUNT) {
        this.ORDERAllCOUNT = ORDERAllCOUNT;
    }

    public String getRETCODE() {
        return RETCODE;
    }

    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public String getORDERCOUNT() {
        return ORDERCOUNT;
    }

    public void setORDERCOUNT(String ORDERCOUNT) {
        this.ORDERCOUNT = ORDERCOUNT;
    }

    public String getRETMSG() {
        return RETMSG;
    }

    public void setRETMSG(String RETMSG) {
        this.RETMSG = RETMSG;
    }

    public List<ORDER> getORDER() {
        return ORDER;
    }

    public void setORDER(List<ORDER> ORDER) {
        this.ORDER = ORDER;
    }

    /**
     * Static, so entries are created without an outer instance. Its fields cover the same twelve
     * values as the Order class, but in upper case, and no code here converts one into the other.
     */
    public static class ORDER {

        private String CARDNO;
        private String ORDERSTATE;
        private String ORDERNO;
        private String ORDERTIME;
        /**
         * Money and poundage stay strings, so sums or comparisons need parsing by the caller.
         */
        private String ORDERMONEY;
        private String PAYTIME;
        private String FINISHTIME;
        private String ORDERTYPE;
        private String CITYNO;
        private String SUPPLYTIME;
        private String PAYTYPE;
        private String POUNDAGE;

        public String getCARDNO() {
            return CARDNO;
        }

        public void setCARDNO(String CARDNO) {
            this.CARDNO = CARDNO;
        }

        public String getORDERSTATE() {
            return ORDERSTATE;
        }

        public void setORDERSTATE(String ORDERSTATE) {
            this.ORDERSTATE = ORDERSTATE;
        }

        public String getORDERNO() {
            return ORDERNO;
        }

        public void setORDERNO(String ORDERNO) {
            this.ORDERNO = ORDERNO;
        }

        public String getORDERTIME() {
            return ORDERTIME;
        }

        public void setORDERTIME(String ORDERTIME) {
            this.ORDERTIME = ORDERTIME;
        }

        public String getORDERMONEY() {
            return ORDERMONEY;
        }

        public void setORDERMONEY(String ORDERMONEY) {
            this.ORDERMONEY = ORDERMONEY;
        }

        public String getPAYTIME() {
            return PAYTIME;
        }

        public void setPAYTIME(String PAYTIME) {
            this.PAYTIME = PAYTIME;
        }

        public String getFINISHTIME() {
            return FINISHTIME;
        }

        public void setFINISHTIME(String FINISHTIME) {
            this.FINISHTIME = FINISHTIME;
        }

        public String getORDERTYPE() {
            return ORDERTYPE;
        }

        public void setORDERTYPE(String ORDERTYPE) {
            this.ORDERTYPE = ORDERTYPE;
        }

        public String getCITYNO() {
            return CITYNO;
        }

        public void setCITYNO(String CITYNO) {
            this.CITYNO = CITYNO;
        }

        public String getSUPPLYTIME() {
            return SUPPLYTIME;
        }

        public void setSUPPLYTIME(String SUPPLYTIME) {
            this.SUPPLYTIME = SUPPLYTIME;
        }

        public String getPAYTYPE() {
            return PAYTYPE;
        }

        public void setPAYTYPE(String PAYTYPE) {
            this.PAYTYPE = PAYTYPE;
        }

        public String getPOUNDAGE() {
            return POUNDAGE;
        }

        public void setPOUNDAGE(String POUNDAGE) {
            this.POUNDAGE = POUNDAGE;
        }
    }
}
