/*
 * Carries a return code, a return message and a list of APDUS entries. Each entry holds a type, a
 * hex flag, the APDU text and a step, all as strings.
 */
package com.tordevia.tcpsjiaxinglib.bean;

import java.util.ArrayList;
import java.util.List;

public class ReadCardBean {

    /**
     * Starts as an empty list, so reading it needs no null check unless setAPDUS is given null.
     * The getter returns this same list.
     */
    private List<APDUS> APDUS = new ArrayList<>();
    private String RETCODE;
    private String RETMSG;

    public List<APDUS> getAPDUS() {
        return APDUS;
    }

    public void setAPDUS(List<APDUS> APDUS) {
        this.APDUS = APDUS;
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

    public static class APDUS {

        private String APDU_TYPE;
        private String ISHEX;
        private String APDU;
		/**
		 * STEP is text and is not parsed, so ordering entries by step is left to the caller.
		 */
		private String STEP;

        public String getAPDU_TYPE() {
            return APDU_TYPE;
        }

        public void setAPDU_TYPE(String APDU_TYPE) {
            this.APDU_TYPE = APDU_TYPE;
        }

        public String getISHEX() {
            return ISHEX;
        }

        public void setISHEX(String ISHEX) {
            this.ISHEX = ISHEX;
        }

        public String getAPDU() {
            return APDU;
        }

        public void setAPDU(String APDU) {
            this.APDU = APDU;
        }

		public String getSTEP() {
			return STEP;
		}

		public void setSTEP(String step) {
			this.STEP = step;
		}
    }
}
