package com.tordevia.tcpsjiaxinglib.util;

public final class UrlConstants {

    public static String serverUrl = "https://203.0.113.8:11993/jiaxingcjonline/web/appService";
    public static String certUrl = "http://203.0.113.8:18081/jiaxingonline/file/jiaxing.cer";

    public static String certFileName = "tcpsjiaxing.cer";
}
