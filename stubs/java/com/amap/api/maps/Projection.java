// Stand-in for the AMap map (com.amap.api.maps): the map is a renderer, so this keeps the markers,
// the camera and the my-location state that the app sets and reads, and projects with a plain
// Mercator-like scale around the camera.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

/** Screen pixels around the camera: 256 * 2^zoom pixels span the world's 360 degrees. */
public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /**
     * Latitude scales as longitude does here, unlike AMap's Mercator projection, which stretches
     * it toward the poles.
     */
    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.zoom) / 360;
    }

    public Point toScreenLocation(LatLng point) {
        double scale = pixelsPerDegree();
        return new Point((int) Math.round(map.width / 2.0 + (point.longitude - map.target.longitude) * scale),
                (int) Math.round(map.height / 2.0 - (point.latitude - map.target.latitude) * scale));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = pixelsPerDegree();
        return new LatLng(map.target.latitude - (point.y - map.height / 2.0) / scale,
                map.target.longitude + (point.x - map.width / 2.0) / scale);
    }
}
