/*
 * Places markers for one bus journey on an AMap map and keeps them so the view can frame them or
 * remove them later. addToMap walks the BusPath step by step. For each non-null bus line it adds a
 * marker at the departure station and one at the arrival station, between a start marker and an
 * end marker. Every marker added goes into the markers list, which removeFromMap and zoomToSpan
 * both read. Call addToMap first, because zoomToSpan does nothing while the list is empty.
 */
package com.cymeto.publicmodule.mapoverlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.cymeto.publicmodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one bus plan on the map: the start and the end, and for each ride its boarding and
 * alighting stations; zoomToSpan shows them all.
 */
public class BusRouteOverlay {
    private final AMap map;
    private final BusPath path;
    private final LatLonPoint start;
    private final LatLonPoint target;
    /**
     * Holds every marker this overlay has put on the map until removeFromMap clears it. Calling
     * addToMap twice without removing in between adds a second set on top of the first.
     */
    private final List<Marker> markers = new ArrayList<>();

    public BusRouteOverlay(Context context, AMap map, BusPath path, LatLonPoint start, LatLonPoint target) {
        this.map = map;
        this.path = path;
        this.start = start;
        this.target = target;
    }

    public void addToMap() {
        add(start, "起点", R.mipmap.icon_route_map_start);
        // Markers go in order: start, then each ride's boarding and alighting stations, then the
        // end. A journey of two rides with all points present gives 2 + 2×2 = 6 markers.
        for (BusStep step : path.getSteps()) {
            for (RouteBusLineItem line : step.getBusLines()) {
                // Null line entries are skipped. A step whose list is empty, such as a walk-only
                // leg, adds no markers.
                if (line != null) {
                    addStation(line.getDepartureBusStation(), line.getBusLineName());
                    addStation(line.getArrivalBusStation(), line.getBusLineName());
                }
            }
        }
        add(target, "终点", R.mipmap.icon_route_map_end);
    }

    private void addStation(BusStationItem station, String line) {
        if (station != null) {
            // The title joins the station name and the line name with a space. For example,
            // station "A" on line "B" gives "A B".
            add(station.getLatLonPoint(), station.getBusStationName() + " " + line, R.mipmap.icon_route_map_bus);
        }
    }

    private void add(LatLonPoint point, String title, int icon) {
        // Points that are null are skipped, so the list can hold fewer markers than the rides
        // would give.
        if (point != null) {
            markers.add(map.addMarker(new MarkerOptions().position(new LatLng(point.getLatitude(), point.getLongitude()))
                    .title(title).icon(BitmapDescriptorFactory.fromResource(icon))));
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        // Clearing after removal lets a later addToMap start fresh and makes zoomToSpan return
        // early until then.
        markers.clear();
    }

    public void zoomToSpan() {
        if (markers.isEmpty()) {
            return;
        }
        // The bounds grow to include each marker's position, so the camera frames the start, the
        // end and every station at once.
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (Marker marker : markers) {
            bounds.include(marker.getPosition());
        }
        // 50 is the padding passed to newLatLngBounds, which keeps the outermost markers away from
        // the edge of the view.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }
}
