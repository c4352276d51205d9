/*
 * Carries a status pair and a PUBKEY string exactly as set; no decoding or key parsing happens
 * here, so callers turn the text into a key themselves.
 */
package com.tordevia.tcpsjiaxinglib.bean;

public class GetPubkeyBean {
    private String RETCODE;  //是	0--成功
    private String RETMSG; //是	错误描述
    private String  PUBKEY; //是	公钥

    public String getPUBKEY() {
        return PUBKEY;
    }

    public String getRETCODE() {
        return RETCODE;
    }

    public String getRETMSG() {
        return RETMSG;
    }

    public void setPUBKEY(String PUBKEY) {
        this.PUBKEY = PUBKEY;
    }

    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public void setRETMSG(String RETMSG) {
        this.RETMSG = RETMSG;
    }
}
