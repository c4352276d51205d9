// Stand-in for the AMap map (com.amap.api.maps): the map is a renderer, so this keeps the markers,
// the camera and the my-location state that the app sets and reads, and projects with a plain
// Mercator-like scale around the camera.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    /** Centres the box and zooms so that its larger side spans about a screen (padding aside). */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                bounds.northeast.longitude - bounds.southwest.longitude);
        float zoom = span <= 0 ? 18 : (float) Math.max(3, Math.min(19, Math.log(360 / span) / Math.log(2)));
        return new CameraUpdate(centre, zoom);
    }
}
