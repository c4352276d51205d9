/*
 * Holds the reply of a one-key check: a status code and message plus a list of UNION entries, each
 * carrying four String values that are stored and returned with no parsing or checks. The outer
 * bean starts with its own empty list. setUNION replaces that list with whatever reference is
 * passed. getUNION hands back the live list rather than a copy, so callers that add to it change
 * the bean.
 */
package com.tordevia.tcpsjiaxinglib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键检查实体对象
 */
public class AKeyTestBean {
        private String RETCODE;  //是	0--成功
        private String RETMSG; //是	错误描述
        /**
         * Starts as an empty ArrayList so getUNION returns a usable list before any setter runs;
         * passing null to setUNION removes that guarantee.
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

        public List<AKeyTestBean.UNION> getUNION() {
                return UNION;
        }

        public void setUNION(List<AKeyTestBean.UNION> UNION) {
                this.UNION = UNION;
        }

        /**
         * The list field above and this nested class share the name UNION, and Java resolves the
         * name by context: as a type it means this class, as an expression the field.
         */
        public static class UNION {
                private String APDUSXF;  //是	读票返回报文（各SDK必填）
                private String APDUSXYY;
                private String TIMEOVERAPDUSXF;  //是	写票返回报文（各SDK必填）
                private String TIME;  //是	读票返回 返回报文耗时（各SDK必填）

                public String getAPDUSXF() {
                        return APDUSXF;
                }

                public void setAPDUSXF(String APDUSXF) {
                        this.APDUSXF = APDUSXF;
                }

                public String getAPDUSXYY() {
                        return APDUSXYY;
                }

                public void setAPDUSXYY(String APDUSXYY) {
                        this.APDUSXYY = APDUSXYY;
                }

                public String getTIMEOVERAPDUSXF() {
                        return TIMEOVERAPDUSXF;
                }

                public void setTIMEOVERAPDUSXF(String TIMEOVERAPDUSXF) {
                        this.TIMEOVERAPDUSXF = TIMEOVERAPDUSXF;
                }

                public String getTIME() {
                        return TIME;
                }

                public void setTIME(String TIME) {
                        this.TIME = TIME;
                }
        }
}
