/*
 * Holds a return code, a return message and a key value as plain strings, each null until its
 * setter runs; nothing here checks or converts them.
 */
package com.tordevia.tcpsjiaxinglib.bean;

public class GetTKeyBean {
    private String RETCODE;  //返回代码
    private String RETMSG;   //返回信息
    private String TKEY;    //TKEY密钥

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

    public String getTKEY() {
        return TKEY;
    }

    public void setTKEY(String TKEY) {
        this.TKEY = TKEY;
    }
}
