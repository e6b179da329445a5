package com.amap.api.maps.model;

import android.graphics.Color;

/**
 * Stand-in for AMap's BitmapDescriptorFactory: marker icons.
 */
public class BitmapDescriptorFactory {

    /**
     * A pin in the colour of hue (0 red, 120 green, 240 blue).
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(Color.HSVToColor(new float[]{((hue % 360) + 360) % 360, 1f, 0.9f}));
    }
}
