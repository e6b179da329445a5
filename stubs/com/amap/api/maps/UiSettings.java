package com.amap.api.maps;

/**
 * Stand-in for AMap's UiSettings: the map's controls (zoom buttons, compass, gestures); the
 * stand-in map has a fixed set, so there is nothing to set.
 */
public class UiSettings {
}
