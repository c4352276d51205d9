/*
 * Holds the reply listing fill-ticket places: a status pair, a COUNT string and a list of NOTICE
 * terminal records. COUNT is stored separately from the list, so a caller can see, for example,
 * COUNT "3" alongside two entries; nothing here reconciles them. Each NOTICE keeps its values as
 * Strings, coordinates included.
 */
package com.tordevia.tcpsjiaxinglib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取补票地点
 */
public class GetFillPlaceBean {
    private String RETCODE; //是	0--成功
    private String RETMSG; //是	错误描述
    private String COUNT; //是	记录数
    /**
     * Starts as an empty ArrayList, so getNOTICE is non-null until setNOTICE receives null; the
     * getter returns this live list, not a copy.
     */
    private List<NOTICE> NOTICE = new ArrayList<>();
    public String getCOUNT() {
        return COUNT;
    }

    public List<GetFillPlaceBean.NOTICE> getNOTICE() {
        return NOTICE;
    }

    public String getRETCODE() {
        return RETCODE;
    }

    public String getRETMSG() {
        return RETMSG;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    public void setNOTICE(List<GetFillPlaceBean.NOTICE> NOTICE) {
        this.NOTICE = NOTICE;
    }

    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public void setRETMSG(String RETMSG) {
        this.RETMSG = RETMSG;
    }


    public static class NOTICE {
        private String EQUIPMENTNO; // 是	终端编号
        private String ELOCAL; // 是	终端位置
        private String EADDRESS; // 是	终端地址
        /**
         * EJD and EWD may be absent and are plain text, so parse them as numbers and handle null
         * and format errors before using them as coordinates.
         */
        private String EJD; // 否	经度
        private String EWD; // 否	纬度
        private String EQUIPSTATE; // 是	设备状态

        public String getEADDRESS() {
            return EADDRESS;
        }

        public String getEJD() {
            return EJD;
        }

        public String getELOCAL() {
            return ELOCAL;
        }

        public String getEQUIPMENTNO() {
            return EQUIPMENTNO;
        }

        public String getEQUIPSTATE() {
            return EQUIPSTATE;
        }

        public String getEWD() {
            return EWD;
        }

        public void setEADDRESS(String EADDRESS) {
            this.EADDRESS = EADDRESS;
        }

        public void setEJD(String EJD) {
            this.EJD = EJD;
        }

        public void setELOCAL(String ELOCAL) {
            this.ELOCAL = ELOCAL;
        }

        public void setEQUIPMENTNO(String EQUIPMENTNO) {
            this.EQUIPMENTNO = EQUIPMENTNO;
        }

        public void setEQUIPSTATE(String EQUIPSTATE) {
            this.EQUIPSTATE = EQUIPSTATE;
        }

        public void setEWD(String EWD) {
            this.EWD = EWD;
        }
    }
}
