/*
 * Runs plain JUnit checks of AMapUtil's text helpers, using a BusPath parsed with Gson from PATH,
 * and of Station keyword matching. getBusPathDes builds the fields of a list row and
 * getBusPathDes2 the title and description of the detail page, each as a map keyed by
 * ConstantOther names.
 */
package com.cymeto.publicmodule.privutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amap.api.services.route.BusPath;
import com.cymeto.homemodule.response.Station;
import com.cymeto.publicmodule.constants.ConstantOther;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.Map;

public class AMapUtilTest {
    /** Walk 120 m, ride K1 3 stops past the boarding one, walk 80 m, ride 7 one stop; 1 h 5 min. */
    private static final String PATH = "{\"duration\":3900,\"walkDistance\":1200,\"busDistance\":8250,\"steps\":["
            + "{\"walk\":{\"distance\":120},\"busLines\":[{\"busLineName\":\"K1(火车站--南湖)\","
            + "\"departureBusStation\":{\"busStationName\":\"火车站\"},\"passStations\":[{},{},{}]}]},"
            + "{\"walk\":{\"distance\":80},\"busLines\":[{\"busLineName\":\"7路(南湖--学院)\",\"passStations\":[{}]}]},"
            + "{\"walk\":{\"distance\":1000},\"busLines\":[null]}]}";

    @Test
    public void describesAPlanForItsRowAndItsPage() {
        // The last step has a walk but a null bus line, so this input also checks that such a step
        // adds no stations or route name.
        BusPath path = new Gson().fromJson(PATH, BusPath.class);
        Map<String, String> row = AMapUtil.getBusPathDes(path);
        // The duration of 3900 s is 65 minutes, which is shown as 1 hour 5 minutes.
        assertEquals("1小时5分钟", row.get(ConstantOther.ARGS_TIMES));
        // The walkDistance of 1200 m is shown in kilometres with one decimal, as 1.2.
        assertEquals("1.2公里", row.get(ConstantOther.ARGS_WALK));
        // Each line counts its pass stations plus its boarding stop: K1 gives 3 + 1 = 4 and route
        // 7 gives 1 + 1 = 2, for a total of 6.
        assertEquals("6", row.get(ConstantOther.ARGS_STATIONS));
        assertEquals("火车站", row.get(ConstantOther.ARGS_FIRST_STATION));
        // Each line name is cut at "(", and the names are joined with an arrow in ride order.
        assertEquals("K1→7路", row.get(ConstantOther.ARGS_ROUTES));

        Map<String, String> page = AMapUtil.getBusPathDes2(path);
        assertEquals("K1→7路", page.get(ConstantOther.ARGS_TITLE));
        // The total length is walkDistance plus busDistance, 1200 + 8250 = 9450 m, shown as 9.4.
        assertEquals("1小时5分钟 | 9.4公里 | 步行1.2公里", page.get(ConstantOther.ARGS_DES));
    }

    @Test
    public void shortTimesAndLengthsAndColouredText() {
        // Ten seconds still shows as one minute; 1500 s is exactly 25 minutes.
        assertEquals("1分钟", AMapUtil.getFriendlyTime(10));
        assertEquals("25分钟", AMapUtil.getFriendlyTime(1500));
        // Under 1000 m the length stays in metres and the fraction is dropped, so 999.4 becomes
        // 999.
        assertEquals("999米", AMapUtil.getFriendlyLength(999.4f));
        // Wraps the text in an HTML font tag with the given colour.
        assertEquals("<font color=\"#6982AA\">火车站 上车</font>", AMapUtil.colorFont("火车站 上车", "#6982AA"));
    }

    @Test
    public void aStationMatchesAKeywordInItsName() {
        Station station = new Station();
        station.name = "嘉兴火车站";
        // Matches when the keyword is a substring of the name; "火车" occurs in "嘉兴火车站", while "南湖"
        // does not.
        assertTrue(station.containKeywork("火车"));
        assertFalse(station.containKeywork("南湖"));
    }
}
