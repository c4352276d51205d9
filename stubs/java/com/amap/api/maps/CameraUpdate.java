// Stand-in for the AMap map (com.amap.api.maps): the map is a renderer, so this keeps the markers,
// the camera and the my-location state that the app sets and reads, and projects with a plain
// Mercator-like scale around the camera.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** A change of the camera: a new target, a new zoom, or both. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
