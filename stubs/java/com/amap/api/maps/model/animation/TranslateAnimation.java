// Stand-in for the AMap map (com.amap.api.maps): the map is a renderer, so this keeps the markers,
// the camera and the my-location state that the app sets and reads, and projects with a plain
// Mercator-like scale around the camera.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {
    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    /** The interpolator's value at the end gives how far along the way to the target the marker stays. */
    @Override
    public LatLng end(LatLng start) {
        float done = interpolator == null ? 1f : interpolator.getInterpolation(1f);
        return new LatLng(start.latitude + (target.latitude - start.latitude) * done,
                start.longitude + (target.longitude - start.longitude) * done);
    }
}
