package com.amap.api.maps.model;

/**
 * Stand-in for AMap's BitmapDescriptor: a marker's icon, here the colour of a pin.
 */
public class BitmapDescriptor {
    private final int color;

    /**
     * Holds only a colour, whereas AMap's descriptor wraps a bitmap.
     */
    public BitmapDescriptor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
