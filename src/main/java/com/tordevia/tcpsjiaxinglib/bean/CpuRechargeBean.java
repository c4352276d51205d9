/*
 * Holds a CPU card recharge reply: status, SIGN, the two money fields, STEP, SERNO and a nested
 * OUTAPDU that groups APDU entries with a LASTAPDU remainder string. The containers nest from the
 * bean to OUTAPDU to a list of APDU, and each container level creates its child empty. As a
 * result, getOUTAPDU().getAPDU() can be iterated before anything is set. Every leaf value is a
 * String; HMONEY and QMONEY are not parsed, and the APDU flags are not compared here.
 */
package com.tordevia.tcpsjiaxinglib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 *cpu卡充值
 */
public class CpuRechargeBean {
    private String SIGN; //是 		协议版本
    private String HMONEY; //是 	充值金额
    private String QMONEY; //是 	充值费用
    private String RETCODE; //是 	0--成功
    private String RETMSG; //是 	错误描述
    private String STEP; //是 	步骤代码
    private String SERNO; //是 	批次流水号
    /**
     * The nested OUTAPDU declared below shadows any package-level type of that name inside this
     * class. The fully qualified name on setOUTAPDU and getOUTAPDU points to the same nested
     * class.
     */
    private OUTAPDU OUTAPDU = new OUTAPDU(); //否 充值申请APDU

    public static class OUTAPDU {
        /**
         * Entries keep list order; nothing here sorts, deduplicates or caps them.
         */
        private List<APDU> APDU = new ArrayList<>(); //否	标准充值APDU
        private String LASTAPDU;//否	APDU 分包之后的剩余报文字串

        public List<APDU> getAPDU() {
            return APDU;
        }

        public String getLASTAPDU() {
            return LASTAPDU;
        }

        public void setAPDU(List<APDU> APDU) {
            this.APDU = APDU;
        }

        public void setLASTAPDU(String LASTAPDU) {
            this.LASTAPDU = LASTAPDU;
        }

        public static class APDU {
            private String APDUDATA; //APDU 指令
            private String DATAFLAG; // 正确返回标志 否 运行成功后90，交易正常，错误返回其他状态码
            private String RETSW; // 交易状态码 否 运行成功后00，交易正常，错误返回其他
            /**
             * ENCFLAG, DATAFLAG and RETSW are kept as text, so compare them with equals; for
             * instance "01" and "1" are different strings.
             */
            private String ENCFLAG; // 是否存在加密 APDU 包 否 为01 表示该APDU 包需要通过密码运算器加密

            public String getAPDUDATA() {
                return APDUDATA;
            }

            public String getDATAFLAG() {
                return DATAFLAG;
            }

            public String getENCFLAG() {
                return ENCFLAG;
            }

            public String getRETSW() {
                return RETSW;
            }

            public void setAPDUDATA(String APDUDATA) {
                this.APDUDATA = APDUDATA;
            }

            public void setDATAFLAG(String DATAFLAG) {
                this.DATAFLAG = DATAFLAG;
            }

            public void setENCFLAG(String ENCFLAG) {
                this.ENCFLAG = ENCFLAG;
            }

            public void setRETSW(String RETSW) {
                this.RETSW = RETSW;
            }
        }
    }

    public void setOUTAPDU(com.tordevia.tcpsjiaxinglib.bean.CpuRechargeBean.OUTAPDU OUTAPDU) {
        this.OUTAPDU = OUTAPDU;
    }

    public void setSIGN(String SIGN) {
        this.SIGN = SIGN;
    }

    public void setHMONEY(String HMONEY) {
        this.HMONEY = HMONEY;
    }

    public void setQMONEY(String QMONEY) {
        this.QMONEY = QMONEY;
    }

    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public void setRETMSG(String RETMSG) {
        this.RETMSG = RETMSG;
    }

    public void setSTEP(String STEP) {
        this.STEP = STEP;
    }

    public void setSERNO(String SERNO) {
        this.SERNO = SERNO;
    }

    public String getSIGN() {
        return SIGN;
    }

    public String getHMONEY() {
        return HMONEY;
    }

    public String getQMONEY() {
        return QMONEY;
    }

    public String getRETCODE() {
        return RETCODE;
    }

    public String getRETMSG() {
        return RETMSG;
    }

    public String getSTEP() {
        return STEP;
    }

    public String getSERNO() {
        return SERNO;
    }

    public com.tordevia.tcpsjiaxinglib.bean.CpuRechargeBean.OUTAPDU getOUTAPDU() {
        return OUTAPDU;
    }
}
