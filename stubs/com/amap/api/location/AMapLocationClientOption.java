package com.amap.api.location;

/**
 * Stand-in for AMap's AMapLocationClientOption: which sources a fix may come from, how often,
 * and whether the address is looked up. Settings of AMap's own network location service are
 * accepted and have no effect here.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        SignIn, Transport, Sport
    }

    public enum AMapLocationProtocol {
        HTTP, HTTPS
    }

    public enum GeoLanguage {
        DEFAULT, ZH, EN
    }

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean gpsFirst;
    boolean mockEnable = true;
    long interval = 2000;
    boolean needAddress = true;
    boolean onceLocation;

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    /**
     * In Hight_Accuracy mode, asks the GPS before the network source.
     */
    public void setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
    }

    /**
     * Whether fixes from a mock location provider are accepted.
     */
    public void setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setLocationPurpose(AMapLocationPurpose purpose) {
    }

    public void setHttpTimeOut(long httpTimeOut) {
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
    }

    public static void setLocationProtocol(AMapLocationProtocol protocol) {
    }

    public void setSensorEnable(boolean sensorEnable) {
    }

    public void setWifiScan(boolean wifiScan) {
    }

    public void setLocationCacheEnable(boolean locationCacheEnable) {
    }

    public void setGeoLanguage(GeoLanguage geoLanguage) {
    }
}
