/*
 * Holds a reply for extending a CPU card's validity: status, STEP, STIME, REQSEQ and an OUTAPDU
 * object. The OUTAPDU object is created empty, so its getter starts non-null. The fields are
 * independent; nothing ties STEP to the contents of OUTAPDU.
 */
package com.tordevia.tcpsjiaxinglib.bean;

public class CpuMakeValidDateLongerBean {
        private String RETCODE;  // 是	0--成功
        private String RETMSG;  //是	错误描述
        private String STEP;
        private String STIME;
        private String REQSEQ; //终端交易序列号
        /**
         * Like CpuCheckYearBean, this uses the package-level OUTAPDU type; setOUTAPDU swaps in the
         * caller's object by reference.
         */
        private OUTAPDU OUTAPDU = new OUTAPDU(); //下次写卡APDU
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

        public String getSTEP() {
                return STEP;
        }

        public void setSTEP(String STEP) {
                this.STEP = STEP;
        }

        public OUTAPDU getOUTAPDU() {
                return OUTAPDU;
        }

        public void setOUTAPDU(OUTAPDU OUTAPDU) {
                this.OUTAPDU = OUTAPDU;
        }

        public String getSTIME() {
                return STIME;
        }

        public void setSTIME(String STIME) {
                this.STIME = STIME;
        }

        public String getREQSEQ() {
                return REQSEQ;
        }

        public void setREQSEQ(String REQSEQ) {
                this.REQSEQ = REQSEQ;
        }
}
