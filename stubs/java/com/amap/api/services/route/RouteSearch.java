// Stand-in for AMap search (com.amap.api.services): searches are AMap's servers; each answers
// through its listener on the main thread (AMapServer). Bus routes are planned over the city's
// lines (AMapServer.city()): walk to a station, ride one line or change once, walk to the end.
package com.amap.api.services.route;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AMapServer;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RouteSearch {
    private OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class BusRouteQuery {
        final FromAndTo fromAndTo;
        final int mode;
        final String city;
        final int nightFlag;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.city = city;
            this.nightFlag = nightFlag;
        }
    }

    public RouteSearch(Context context) throws AMapException {
        AMapServer.check(context);
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    private static final Gson GSON = new Gson();
    /** The farthest walk to or from a station, in metres. */
    private static final double MAX_WALK = 2000;
    private static final double WALK_SPEED = 1.2;
    private static final double BUS_SPEED = 6;
    private static final int STOP_SECONDS = 30;
    private static final int MAX_PATHS = 5;

    /**
     * The query's city and night flag are ignored, unlike AMap, which plans within that city and
     * can include night buses; the whole plan also runs on the calling thread, while AMap computes
     * off it.
     */
    public void calculateBusRouteAsyn(BusRouteQuery query) {
        BusRouteResult result = plan(query.fromAndTo.from, query.fromAndTo.to, query.mode);
        // The stub never fails: the code is always success, while AMap answers failures such as
        // network errors with other codes.
        AMapServer.answer(() -> listener.onBusRouteSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    /** Every ride of one line or two with a change, best first by the mode: 0 fastest, 2 fewest changes, 3 least walking. */
    static BusRouteResult plan(LatLonPoint from, LatLonPoint to, int mode) {
        Map<String, JsonObject> stations = new LinkedHashMap<>();
        for (JsonElement station : AMapServer.city().getAsJsonArray("stations")) {
            stations.put(station.getAsJsonObject().get("id").getAsString(), station.getAsJsonObject());
        }
        List<List<JsonObject>> rides = new ArrayList<>(); // each direction of each line: its name, then its stations
        for (JsonElement line : AMapServer.city().getAsJsonArray("lines")) {
            for (int direction = 0; direction < 2; direction++) {
                List<JsonObject> ride = new ArrayList<>();
                for (JsonElement id : line.getAsJsonObject().getAsJsonArray("stations")) {
                    ride.add(direction == 0 ? ride.size() : 0, stations.get(id.getAsString()));
                }
                ride.add(0, line.getAsJsonObject());
                rides.add(ride);
            }
        }
        Map<String, JsonObject> best = new LinkedHashMap<>();
        // Modes other than 2 and 3 sort by duration, as mode 0 does, unlike AMap, which plans each
        // of its bus modes in its own way.
        Comparator<JsonObject> order = Comparator.comparingDouble(path -> mode == 2 ? path.getAsJsonArray("steps").size()
                : mode == 3 ? path.get("walkDistance").getAsDouble() : path.get("duration").getAsDouble());
        order = order.thenComparingDouble(path -> path.get("duration").getAsDouble());
        for (List<JsonObject> first : rides) {
            for (int on = 1; on < first.size(); on++) {
                double walkIn = distance(from, point(first.get(on)));
                if (walkIn > MAX_WALK) {
                    continue;
                }
                for (int off = on + 1; off < first.size(); off++) {
                    keep(best, path(from, to, walkIn, first, on, off, null, 0, 0), order);
                    for (List<JsonObject> second : rides) {
                        if (second.get(0) == first.get(0)) {
                            continue;
                        }
                        int change = second.indexOf(first.get(off));
                        for (int end = change + 1; change > 0 && end < second.size(); end++) {
                            keep(best, path(from, to, walkIn, first, on, off, second, change, end), order);
                        }
                    }
                }
            }
        }
        List<JsonObject> paths = new ArrayList<>(best.values());
        paths.sort(order);
        JsonObject result = new JsonObject();
        result.add("paths", GSON.toJsonTree(paths.subList(0, Math.min(MAX_PATHS, paths.size()))));
        result.add("startPos", GSON.toJsonTree(from));
        result.add("targetPos", GSON.toJsonTree(to));
        return GSON.fromJson(result, BusRouteResult.class);
    }

    /** Keeps the better path for each sequence of lines; a path that walks too far at the end is none. */
    private static void keep(Map<String, JsonObject> best, JsonObject path, Comparator<JsonObject> order) {
        if (path == null) {
            return;
        }
        String lines = path.remove("lines").getAsString();
        if (!best.containsKey(lines) || order.compare(path, best.get(lines)) < 0) {
            best.put(lines, path);
        }
    }

    private static JsonObject path(LatLonPoint from, LatLonPoint to, double walkIn, List<JsonObject> first, int on, int off,
                                   List<JsonObject> second, int change, int end) {
        JsonObject last = second == null ? first.get(off) : second.get(end);
        double walkOut = distance(point(last), to);
        if (walkOut > MAX_WALK) {
            return null;
        }
        JsonArray steps = new JsonArray();
        double duration = walkIn / WALK_SPEED + walkOut / WALK_SPEED;
        double busDistance = 0;
        JsonObject ride = ride(first, on, off);
        steps.add(step(walkIn, ride));
        duration += ride.get("duration").getAsDouble();
        busDistance += ride.get("distance").getAsDouble();
        String lines = ride.get("busLineName").getAsString();
        if (second != null) {
            ride = ride(second, change, end);
            steps.add(step(0, ride));
            duration += ride.get("duration").getAsDouble();
            busDistance += ride.get("distance").getAsDouble();
            lines += ">" + ride.get("busLineName").getAsString();
        }
        steps.add(step(walkOut, null));
        JsonObject path = new JsonObject();
        path.add("steps", steps);
        path.addProperty("duration", Math.round(duration));
        path.addProperty("walkDistance", Math.round(walkIn + walkOut));
        path.addProperty("busDistance", Math.round(busDistance));
        path.addProperty("lines", lines);
        return path;
    }

    private static JsonObject step(double walk, JsonObject ride) {
        JsonObject step = new JsonObject();
        if (walk > 0) {
            JsonObject walking = new JsonObject();
            walking.addProperty("distance", Math.round(walk));
            walking.addProperty("duration", Math.round(walk / WALK_SPEED));
            step.add("walk", walking);
        }
        JsonArray busLines = new JsonArray();
        if (ride != null) {
            busLines.add(ride);
        }
        step.add("busLines", busLines);
        return step;
    }

    /** The ride from station on to station off of one direction of a line. */
    private static JsonObject ride(List<JsonObject> line, int on, int off) {
        JsonObject name = line.get(0);
        JsonObject ride = new JsonObject();
        ride.addProperty("busLineName", name.get("name").getAsString() + "(" + line.get(1).get("name").getAsString()
                + "--" + line.get(line.size() - 1).get("name").getAsString() + ")");
        ride.add("departureBusStation", station(line.get(on)));
        ride.add("arrivalBusStation", station(line.get(off)));
        JsonArray passed = new JsonArray();
        double distance = 0;
        for (int i = on; i <= off; i++) {
            if (i > on && i < off) {
                passed.add(station(line.get(i)));
            }
            if (i > on) {
                distance += distance(point(line.get(i - 1)), point(line.get(i)));
            }
        }
        ride.add("passStations", passed);
        ride.addProperty("distance", Math.round(distance));
        ride.addProperty("duration", Math.round(distance / BUS_SPEED + (off - on) * STOP_SECONDS));
        return ride;
    }

    private static JsonElement station(JsonObject station) {
        return GSON.toJsonTree(BusStationSearch.station(station));
    }

    private static LatLonPoint point(JsonObject station) {
        return new LatLonPoint(station.get("lat").getAsDouble(), station.get("lng").getAsDouble());
    }

    private static double distance(LatLonPoint a, LatLonPoint b) {
        return AMapServer.metres(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }
}
