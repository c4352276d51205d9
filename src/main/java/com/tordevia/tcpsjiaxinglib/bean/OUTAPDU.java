/*
 * Groups a list of APDU entries with one last-returned APDU string. Each entry holds four strings
 * for content, a data flag, an encryption flag and a status word. The list starts empty, so
 * getAPDU returns a non-null list unless setAPDU is passed null.
 */
package com.tordevia.tcpsjiaxinglib.bean;

/**
 *   实体类---OutApdu
 *   类的功能描述：
 *   该实体类对应消息的明细体的字段对象
 **/
public class OUTAPDU {
    /**
     * The field has the same name as the nested type, and inside the generic argument the name
     * means the type. The getter hands out this same list, so adding to the returned list changes
     * the bean.
     */
    private java.util.ArrayList<APDU> APDU = new java.util.ArrayList<APDU>(); //APDU列表
    private String LASTAPDU ; //最后一次返回的APDU

    public java.util.ArrayList<OUTAPDU.APDU> getAPDU() {
        return APDU;
    }

    public void setAPDU(java.util.ArrayList<OUTAPDU.APDU> APDU) {
        this.APDU = APDU;
    }

    public String getLASTAPDU() {
        return LASTAPDU;
    }

    public void setLASTAPDU(String LASTAPDU) {
        this.LASTAPDU = LASTAPDU;
    }

    public static class APDU {
        private String APDUDATA;   //APDU内容
        private String DATAFLAG;    //数据标识
        private String ENCFLAG;     //加密标志
        private String RETSW;	   //返回状态标志

        public String getAPDUDATA() {
            return APDUDATA;
        }

        public void setAPDUDATA(String APDUDATA) {
            this.APDUDATA = APDUDATA;
        }

        public String getDATAFLAG() {
            return DATAFLAG;
        }

        public void setDATAFLAG(String DATAFLAG) {
            this.DATAFLAG = DATAFLAG;
        }

        public String getENCFLAG() {
            return ENCFLAG;
        }

        public void setENCFLAG(String ENCFLAG) {
            this.ENCFLAG = ENCFLAG;
        }

        public String getRETSW() {
            return RETSW;
        }

        public void setRETSW(String RETSW) {
            this.RETSW = RETSW;
        }
    }
}
