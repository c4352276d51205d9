package com.cymeto.publicmodule.privutils;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.cymeto.publicmodule.constants.ConstantOther;

import java.util.HashMap;
import java.util.Map;

/**
 * Text for bus plans: travel time, distances, stations and the chain of lines.
 */
public class AMapUtil {

    /**
     * A plan's list row: times, walk, stations (stops ridden), first_station (where to board) and
     * routes (line names joined by "→").
     */
    public static Map<String, String> getBusPathDes(BusPath path) {
        Map<String, String> des = new HashMap<>();
        int stations = 0;
        String firstStation = "";
        for (BusStep step : path.getSteps()) {
            // Null line items are skipped here and in the title.
            for (RouteBusLineItem line : step.getBusLines()) {
                if (line == null) {
                    continue;
                }
                // Each line counts the stations it passes plus one; a line passing 5 stations adds
                // 6.
                stations += line.getPassStationNum() + 1;
                // Keeps the departure station of the first line that has one. It stays empty for a
                // plan with no bus line.
                if (firstStation.isEmpty() && line.getDepartureBusStation() != null) {
                    firstStation = line.getDepartureBusStation().getBusStationName();
                }
            }
        }
        des.put(ConstantOther.ARGS_TIMES, getFriendlyTime(path.getDuration()));
        des.put(ConstantOther.ARGS_WALK, getFriendlyLength(path.getWalkDistance()));
        des.put(ConstantOther.ARGS_STATIONS, String.valueOf(stations));
        des.put(ConstantOther.ARGS_FIRST_STATION, firstStation);
        des.put(ConstantOther.ARGS_ROUTES, getBusPathTitle(path));
        return des;
    }

    /**
     * A plan's page: title (line names joined by "→") and des (time, distance and walk).
     */
    public static Map<String, String> getBusPathDes2(BusPath path) {
        Map<String, String> des = new HashMap<>();
        des.put(ConstantOther.ARGS_TITLE, getBusPathTitle(path));
        // Total distance is bus plus walk metres, e.g. 4200 + 600 gives "4.8公里".
        des.put(ConstantOther.ARGS_DES, getFriendlyTime(path.getDuration()) + " | "
                + getFriendlyLength(path.getBusDistance() + path.getWalkDistance()) + " | 步行" + getFriendlyLength(path.getWalkDistance()));
        return des;
    }

    /**
     * The text in the colour, as HTML.
     */
    public static String colorFont(String text, String color) {
        return "<font color=\"" + color + "\">" + text + "</font>";
    }

    /**
     * The lines ridden, by their short names ("K1(A--B)" is "K1"), joined by "→".
     */
    private static String getBusPathTitle(BusPath path) {
        StringBuilder title = new StringBuilder();
        for (BusStep step : path.getSteps()) {
            for (RouteBusLineItem line : step.getBusLines()) {
                if (line == null) {
                    continue;
                }
                String name = line.getBusLineName();
                // bracket > 0 keeps a name starting with '(' whole.
                int bracket = name.indexOf('(');
                if (title.length() > 0) {
                    title.append("→");
                }
                title.append(bracket > 0 ? name.substring(0, bracket) : name);
            }
        }
        return title.toString();
    }

    /**
     * Seconds as "X小时Y分钟", "Y分钟", or "1分钟" at least.
     */
    static String getFriendlyTime(long seconds) {
        // Rounds up to whole minutes, at least one: 61 s gives 2分钟, 0 s gives 1分钟, 3700 s gives
        // 1小时2分钟.
        long minutes = Math.max(1, (seconds + 59) / 60);
        return minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }

    /**
     * Metres as "X米", or "X.Y公里" from a kilometre on.
     */
    static String getFriendlyLength(float metres) {
        // Under 1000 m, rounds to whole metres (649.6 gives 650米). From 1000 m, shows one decimal
        // (1250 gives 1.3公里) with the default locale's decimal mark.
        return metres >= 1000 ? String.format("%.1f公里", metres / 1000) : Math.round(metres) + "米";
    }
}
