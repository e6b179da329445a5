package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * Stand-in for AMap's Marker: a marker on the map; its info window shows its title and snippet.
 */
public class Marker {
    private final AMap map;
    private final MarkerOptions options;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    /**
     * Shows this marker's info window (one at a time on a map).
     */
    public void showInfoWindow() {
        map.setInfoWindowMarker(this);
    }
}
