/*
 * Holds a user's profile and account fields as public members and implements Serializable so a
 * whole instance can go through Java serialization; toString lists every field.
 */
package com.cymeto.publicmodule.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public int id;//服务器分配的用户UserId
    public String login_name;// 用户名(手机号)
    public String password;//密码
    public String nick_name;//呢称
    public String identity_card;
    public String birth;
    public String true_name;
    public String register_date;
    public String remark;
    public int state;//用户状态
    public int certified;
    public String url;
    public String account_no;
    public String account_id;
    public int isAliAgreement;//是否签约
    public int isWxAgreement;//是否签约
    public int card_type;
    public int ali_authentication;
    public int user_state;
    public String machine_id;
    /**
     * Unlike the other String fields, which start null, these three start as empty strings, so a
     * newly constructed instance prints '' for them.
     */
    public String city_user_id ="";
    public String city_user_name="";
    public String sf_ic_card="";

    @Override
    public String toString() {
        // Prints all 23 fields in declaration order, quoting strings and leaving ints bare, so a
        // null string shows as 'null' inside quotes.
        return "UserInfo{" +
                "id=" + id +
                ", login_name='" + login_name + '\'' +
                ", password='" + password + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", identity_card='" + identity_card + '\'' +
                ", birth='" + birth + '\'' +
                ", true_name='" + true_name + '\'' +
                ", register_date='" + register_date + '\'' +
                ", remark='" + remark + '\'' +
                ", state=" + state +
                ", certified=" + certified +
                ", url='" + url + '\'' +
                ", account_no='" + account_no + '\'' +
                ", account_id='" + account_id + '\'' +
                ", isAliAgreement=" + isAliAgreement +
                ", isWxAgreement=" + isWxAgreement +
                ", card_type=" + card_type +
                ", ali_authentication=" + ali_authentication +
                ", user_state=" + user_state +
                ", machine_id='" + machine_id + '\'' +
                ", city_user_id='" + city_user_id + '\'' +
                ", city_user_name='" + city_user_name + '\'' +
                ", sf_ic_card='" + sf_ic_card + '\'' +
                '}';
    }
}
