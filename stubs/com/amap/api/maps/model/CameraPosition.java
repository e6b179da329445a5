package com.amap.api.maps.model;

/**
 * Stand-in for AMap's CameraPosition: what the map looks at (centre, zoom level, tilt and
 * bearing in degrees).
 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
