package com.amap.api.services.geocoder;

import android.location.Address;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for AMap search's GeocodeAddress: one match of an address search, read from a platform
 * Address.
 */
public class GeocodeAddress {
    private final Address address;

    GeocodeAddress(Address address) {
        this.address = address;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(address.getLatitude(), address.getLongitude());
    }

    public String getFormatAddress() {
        return address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getFeatureName();
    }

    public String getCity() {
        return address.getLocality();
    }

    public String getDistrict() {
        return address.getSubLocality();
    }

    public String getBuilding() {
        return address.getPremises();
    }

    /**
     * The most detailed part the match names (street number, street, district or city).
     */
    public String getLevel() {
        return address.getSubThoroughfare() != null ? "门牌号" : address.getThoroughfare() != null ? "道路"
                : address.getSubLocality() != null ? "区县" : "市";
    }

    /**
     * The postal code stands for AMap's area code.
     */
    public String getAdcode() {
        return address.getPostalCode();
    }
}
