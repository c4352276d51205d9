/*
 * Holds a CPU card inspection-update reply: status, SIGN, STEP, two dates and an OUTAPDU object.
 * The dates stay Strings with no format check. The OUTAPDU field starts as a fresh instance, so
 * getOUTAPDU returns non-null until setOUTAPDU is given null.
 */
package com.tordevia.tcpsjiaxinglib.bean;

/**
 * cpu卡年检下载更新
 */
public class CpuCheckYearBean {
        private String RETCODE; //是	0--成功
        private String RETMSG; //是	错误描述
        private String SIGN; //是	协议版本
        private String STEP;
        private String NEXTCHECKYEARDATE; //是	下次年检日期
        private String YCDATE; //是	本次年检日期
        /**
         * The type here resolves to the package's top-level OUTAPDU, not the class nested in
         * CpuRechargeBean, since no import or qualification points to the nested one; the two are
         * not interchangeable.
         */
        private OUTAPDU OUTAPDU = new OUTAPDU();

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

        public String getSIGN() {
                return SIGN;
        }

        public void setSIGN(String SIGN) {
                this.SIGN = SIGN;
        }

        public String getSTEP() {
                return STEP;
        }

        public void setSTEP(String STEP) {
                this.STEP = STEP;
        }

        public String getNEXTCHECKYEARDATE() {
                return NEXTCHECKYEARDATE;
        }

        public void setNEXTCHECKYEARDATE(String NEXTCHECKYEARDATE) {
                this.NEXTCHECKYEARDATE = NEXTCHECKYEARDATE;
        }

        public String getYCDATE() {
                return YCDATE;
        }

        public void setYCDATE(String YCDATE) {
                this.YCDATE = YCDATE;
        }

        public OUTAPDU getOUTAPDU() {
                return OUTAPDU;
        }

        public void setOUTAPDU(OUTAPDU OUTAPDU) {
                this.OUTAPDU = OUTAPDU;
        }
}
