/*
 * Holds the list of cities that support recharge: a status pair, a COUNT string and a list of
 * CITYS records. Each record keeps eight Strings, with identifiers, display names and capability
 * text side by side. None is parsed, so RECHARGETYPE and PAYMENT are raw text that callers must
 * split or compare themselves. getCITYS returns the live list, and setCITYS stores the reference
 * passed.
 */
package com.tordevia.tcpsjiaxinglib.bean;

import java.util.ArrayList;
import java.util.List;

public class GetSupportRechargeCityBean {
    private String RETCODE; //是	0--成功
    private String RETMSG; //是	错误描述
    private String COUNT; //是	记录数
    /**
     * Pre-filled with an empty ArrayList so iteration works before any setter; COUNT is not
     * updated when entries change.
     */
    private List<CITYS> CITYS  = new ArrayList<>();

    public List<CITYS> getCITYS() {
        return CITYS;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public String getRETCODE() {
        return RETCODE;
    }

    public String getRETMSG() {
        return RETMSG;
    }

    public void setCITYS(List<CITYS> CITYS) {
        this.CITYS = CITYS;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public void setRETMSG(String RETMSG) {
        this.RETMSG = RETMSG;
    }

    /**
     * The nested class and the list field share the name CITYS, and Java resolves it by context as
     * either the type or the variable.
     */
    public static class CITYS {
        private String CITYNO; //是	城市代码
        private String CNAME; //是	城市名称
        /**
         * ISCITYS is a String, not a boolean, so any check against it must use equals on the exact
         * text.
         */
        private String ISCITYS; //是	是否当前城市
        private String RECHARGETYPE; //是	支持充值的卡类型
        private String PAYMENT; //是	支持支付方式
        private String CPINYIN; //是	城市拼音
        private String CCAPITAL; //是	城市拼音首字母
        /**
         * CITYNO and SCITYCODE are separate fields, and nothing here keeps them consistent, so a
         * lookup keyed on one cannot assume the other.
         */
        private String SCITYCODE; //是	城市编码

        public String getCCAPITAL() {
            return CCAPITAL;
        }

        public String getCITYNO() {
            return CITYNO;
        }

        public String getCNAME() {
            return CNAME;
        }

        public String getCPINYIN() {
            return CPINYIN;
        }

        public String getISCITYS() {
            return ISCITYS;
        }

        public String getPAYMENT() {
            return PAYMENT;
        }

        public String getRECHARGETYPE() {
            return RECHARGETYPE;
        }

        public String getSCITYCODE() {
            return SCITYCODE;
        }

        public void setCCAPITAL(String CCAPITAL) {
            this.CCAPITAL = CCAPITAL;
        }

        public void setCITYNO(String CITYNO) {
            this.CITYNO = CITYNO;
        }

        public void setCNAME(String CNAME) {
            this.CNAME = CNAME;
        }

        public void setCPINYIN(String CPINYIN) {
            this.CPINYIN = CPINYIN;
        }

        public void setISCITYS(String ISCITYS) {
            this.ISCITYS = ISCITYS;
        }

        public void setPAYMENT(String PAYMENT) {
            this.PAYMENT = PAYMENT;
        }

        public void setRECHARGETYPE(String RECHARGETYPE) {
            this.RECHARGETYPE = RECHARGETYPE;
        }

        public void setSCITYCODE(String SCITYCODE) {
            this.SCITYCODE = SCITYCODE;
        }
    }
}
