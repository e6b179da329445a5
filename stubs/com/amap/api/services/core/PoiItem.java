package com.amap.api.services.core;

import android.location.Address;

/**
 * Stand-in for AMap search's PoiItem: a place found by a search, read from a platform Address.
 */
public class PoiItem {
    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final String provinceName;
    private final String cityName;
    private final String adName;

    /**
     * This is built from a platform Address, while AMap's PoiItem is built from an id, a point, a
     * title and a snippet.
     */
    public PoiItem(Address address) {
        latLonPoint = new LatLonPoint(address.getLatitude(), address.getLongitude());
        snippet = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        title = address.getFeatureName() != null ? address.getFeatureName() : snippet;
        provinceName = address.getAdminArea();
        cityName = address.getLocality();
        adName = address.getSubLocality();
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }
}
