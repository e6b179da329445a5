package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's AMap: the state of a MapView (camera, markers, the open info window) and
 * its listeners. The stand-in map has no place layer, so no POI is ever tapped.
 */
public class AMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private Marker infoWindowMarker;
    private OnMapClickListener onMapClickListener;
    private OnPOIClickListener onPOIClickListener;
    private boolean showMapText = true;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /**
     * Removes the markers.
     */
    public void clear() {
        markers.clear();
        infoWindowMarker = null;
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnPOIClickListener(OnPOIClickListener listener) {
        onPOIClickListener = listener;
    }

    /**
     * A style file is for AMap's own renderer; the stand-in draws its one plain style.
     */
    public void setCustomMapStylePath(String path) {
    }

    /**
     * Whether the map writes the coordinates of its centre.
     */
    public void showMapText(boolean show) {
        showMapText = show;
        view.invalidate();
    }

    public void setInfoWindowMarker(Marker marker) {
        infoWindowMarker = marker;
        view.invalidate();
    }

    List<Marker> getMarkers() {
        return markers;
    }

    Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    boolean isShowMapText() {
        return showMapText;
    }

    void click(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }
}
