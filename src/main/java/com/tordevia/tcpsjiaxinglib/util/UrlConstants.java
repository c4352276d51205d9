package com.tordevia.tcpsjiaxinglib.util;

public final class UrlConstants {

    /** The recharge server's address; the system property card.server.host points the library elsewhere. */
    public static final String HOST = System.getProperty("card.server.host", "203.0.113.8");

    /**
     * Both URLs are built from HOST once, when the class loads; the service uses HTTPS and the
     * certificate file plain HTTP.
     */
    public static String serverUrl = "https://" + HOST + ":11993/jiaxingcjonline/web/appService";
    public static String certUrl = "http://" + HOST + ":18081/jiaxingonline/file/jiaxing.cer";

    public static String certFileName = "tcpsjiaxing.cer";
}
