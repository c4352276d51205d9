// Stand-in for the AMap map (com.amap.api.maps): the map is a renderer, so this keeps the markers,
// the camera and the my-location state that the app sets and reads, and projects with a plain
// Mercator-like scale around the camera.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

/** A marker on the map. An animation started on it ends where it leads (TranslateAnimation moves it). */
public class Marker {
    private final String id;
    private final MarkerOptions options;
    private final Host host;
    private Animation animation;

    /** The map that holds the markers. */
    public interface Host {
        void remove(Marker marker);
    }

    public Marker(String id, MarkerOptions options, Host host) {
        this.id = id;
        this.options = options;
        this.host = host;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return options.title;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * The marker jumps to the end at once; AMap moves it over the duration.
     */
    public boolean startAnimation() {
        if (animation == null) {
            return false;
        }
        LatLng target = animation.end(options.position);
        if (target != null) {
            options.position = target;
        }
        return true;
    }

    /** Info windows are drawn by the map's renderer; nothing here shows them. */
    public void showInfoWindow() {
    }

    public void remove() {
        host.remove(this);
    }
}
