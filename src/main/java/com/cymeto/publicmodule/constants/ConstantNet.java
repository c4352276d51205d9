/*
 * Builds server and web page addresses from one host value read once when the class initializes,
 * so setting the property later has no effect. Static fields initialize in textual order, so IP
 * must stay above every field that concatenates it. API paths are relative and end in a req query
 * parameter; the H5 entries are full addresses, some of them String.format templates.
 */
package com.cymeto.publicmodule.constants;

public class ConstantNet {
    /** The servers' address; the system property bus.server.host points the app elsewhere. */
    public final static String IP = System.getProperty("bus.server.host", "203.0.113.10");
    /**
     * Joins the https scheme, the host, port 7010 and the SendCode path; REQUEST_ALICONFIG appends
     * a file name to it.
     */
    public final static String HOST = "https://" + IP + ":7010/SendCode/";
    public static String REQUEST_ALICONFIG = HOST + "ALICONFIG.TXT" ;
    /**
     * Uses port 7013 and does not build on HOST, so it lacks the SendCode path.
     */
    public static String REQUEST_VERSION="https://" + IP + ":7013/server_jx.txt";
    /**
     * Not final, so these paths can be reassigned at run time and every later reader sees the
     * change.
     */
    public static String USER_QUERY = "Api/user_query.aspx?req=";
    public static String MANUSCRIPT_QUERY = "Api/manuscript_query.aspx?req=";
    public static String MANUSCRIPT_QUERY_WEB = "WebApi/manuscript_query.aspx?req=";
    public static String ACCOUNT_QUERY = "Api/account_query.aspx?req=";
    public static String BUS_QUERY = "Api/bus_query.aspx?req=";

    public final static String HOST_H5 = "https://" + IP + ":7009/#";
    public static String H5_MINE = HOST_H5 + "/myCell";
    public static String H5_NOTICE = HOST_H5 + "/notice";
    public static String H5_USER_XY = HOST_H5 +"/user_xy";
    /**
     * Built without HOST_H5 yet yields the same prefix, so it equals HOST_H5 plus /lost-article.
     */
    public static String H5_LOST_ARTICLE = "https://" + IP + ":7009"+"/#/lost-article";
    public static String H5_PRIVACY_POLICY = HOST_H5 + "/privacy_policy";
    public static final String H5_NEWS = HOST_H5 + "/news-list";
    public static final String H5_BUS_SKETCH = HOST_H5 + "/bus-sketch";
    /**
     * Four %s slots, filled in order with user id, session id, phone and ali_authentication.
     */
    public static final String H5_QRCODE= "https://" + IP + ":7009/#/bus-qrcode?userid=%s&session_id=%s&phone=%s&ali_authentication=%s";
    /**
     * Five %s slots fill id, money, account_no, session_id and phone; req_type and qrversion stay
     * fixed.
     */
    public static final String H5_CANCEL_ACCOUNT= "https://" + IP + ":7009/#/cancel?id=%s&money=%s&req_type=05&account_no=%s&session_id=%s&qrversion=81&phone=%s";
    public static final String H5_WEATHER="https://widget-page.heweather.net/h5/index.html?bg=1&md=0123456&lc=%s,%s&key=YOUR_HEWEATHER_KEY";
    public final static String H5_JIUSHUI_BUS = "https://app.xiaoyuan.ccb.com/nineWaterServer/login/thirdPartyLogin?flag=jtx&param=%s";

    public final static String H5_CUSTOMER_SERVICE = "https://cschat.antcloud.com.cn/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID";

}
