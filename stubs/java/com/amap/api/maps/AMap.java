// Stand-in for the AMap map (com.amap.api.maps): the map is a renderer, so this keeps the markers,
// the camera and the my-location state that the app sets and reads, and projects with a plain
// Mercator-like scale around the camera.
package com.amap.api.maps;

import android.location.Location;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/** The map's state: markers, camera, my location, and the listeners the app sets. */
public class AMap implements Marker.Host {
    final MapView view;
    LatLng target = new LatLng(30.7469, 120.7556);
    float zoom = 10;
    int width = 1080;
    int height = 1920;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int nextMarker;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private OnMarkerClickListener onMarkerClickListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
    }

    public LatLng getCameraTarget() {
        return target;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("Marker" + (++nextMarker), options, this);
        markers.add(marker);
        return marker;
    }

    @Override
    public void remove(Marker marker) {
        markers.remove(marker);
    }

    /**
     * Gives every marker, on screen or not; AMap gives only those in the current view.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** A tap on the marker: the listener hears it; unless it consumes it, the info window opens. */
    public void clickMarker(Marker marker) {
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
            marker.showInfoWindow();
        }
    }

    /** Info windows are drawn by the map's renderer; nothing here shows them. */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** The device's fix while my-location is on (the location stand-in's set fix), else null. */
    public Location getMyLocation() {
        if (!myLocationEnabled) {
            return null;
        }
        String[] fix = System.getProperty("amap.location", "30.7469,120.7556").split(",");
        Location location = new Location("amap");
        location.setLatitude(Double.parseDouble(fix[0].trim()));
        location.setLongitude(Double.parseDouble(fix[1].trim()));
        return location;
    }
}
