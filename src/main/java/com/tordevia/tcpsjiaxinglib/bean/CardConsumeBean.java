/*
 * Holds a card's transaction-history reply: a status pair and a list of UNION records, one per
 * transaction. Every record value, amount and time included, stays a String, so callers parse and
 * validate TMONEY, TTIME and TTYPE themselves. getUNION returns the live list, and setUNION stores
 * the passed reference as is.
 */
package com.tordevia.tcpsjiaxinglib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据卡号获取交易历史记录
 */
public class CardConsumeBean {
    private String RETCODE; //是	0--成功
    private String RETMSG; //是	错误描述
    /**
     * Initialised empty so callers can iterate without a null check when no history has been set.
     */
    private List<UNION> UNION = new ArrayList<>();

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

    public List<UNION> getUNION() {
        return UNION;
    }

    public void setUNION(List<UNION> UNION) {
        this.UNION = UNION;
    }

    public static class UNION {
        private String TNUM; //是	交易流水号
        private String TTIME; //是	交易时间 格式：YYYYMMDDhhmmss
        /**
         * TMONEY is kept as text, so convert it to a number before summing; joining the strings
         * "100" and "50" gives "10050", not 150.
         */
        private String TMONEY; //否	交易金额，分
        private String TTYPE;  //否	交易类型 扣款：0 圈存：1 圈提：2 其它：3
        private String APDUS;
        private String TTER; //否	终端机编号

        public String getTNUM() {
            return TNUM;
        }

        public void setTNUM(String TNUM) {
            this.TNUM = TNUM;
        }

        public String getTTIME() {
            return TTIME;
        }

        public void setTTIME(String TTIME) {
            this.TTIME = TTIME;
        }

        public String getTMONEY() {
            return TMONEY;
        }

        public void setTMONEY(String TMONEY) {
            this.TMONEY = TMONEY;
        }

        public String getTTYPE() {
            return TTYPE;
        }

        public void setTTYPE(String TTYPE) {
            this.TTYPE = TTYPE;
        }

        public String getAPDUS() {
            return APDUS;
        }

        public void setAPDUS(String APDUS) {
            this.APDUS = APDUS;
        }

        public String getTTER() {
            return TTER;
        }

        public void setTTER(String TTER) {
            this.TTER = TTER;
        }
    }
}
