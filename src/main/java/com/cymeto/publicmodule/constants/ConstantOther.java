/*
 * Collects type codes, argument key names and a fixed map city name.
 */
package com.cymeto.publicmodule.constants;

public class ConstantOther {





    /**
     * The three type codes are distinct compile-time ints 0, 1 and 2, so they can serve as switch
     * cases.
     */
    public static final int TYPE_STATION = 0;
    public static final int TYPE_LINE = 1;
    public static final int TYPE_POI = 2;

    /**
     * Unlike the type codes, the ARGS_ keys are not final.
     */
    public static String ARGS_TITLE = "title";
    public static String ARGS_DES = "des";
    public static String ARGS_PRICE = "price";
    public static String ARGS_TIMES = "times";
    public static String ARGS_LENGTH = "length";
    public static String ARGS_STATIONS = "stations";
    public static String ARGS_HINT = "hint";
    public static String ARGS_ROUTES = "routes";
    public static String ARGS_WALK = "walk";
    public static String ARGS_FIRST_STATION = "first_station";

    public static final String MAP_CITY = "嘉兴";
}
