package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * Stand-in for AMap's MapView (AMap's renderer and tiles are not part of this build): a plain
 * Web Mercator sheet with a tile grid, the markers as pins and the open info window. Dragging
 * moves the camera, a tap reports the tapped point to the map's click listener.
 */
public class MapView extends FrameLayout {
    private static final String STATE_LAT = "amap.camera.lat";
    private static final String STATE_LNG = "amap.camera.lng";
    private static final String STATE_ZOOM = "amap.camera.zoom";

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final GestureDetector gestures;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(242, 239, 233));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                map.click(fromScreen(e.getX(), e.getY()));
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                CameraPosition camera = map.getCameraPosition();
                LatLng target = fromScreen(getWidth() / 2f + distanceX, getHeight() / 2f + distanceY);
                map.moveCamera(CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing)));
                return true;
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Restores the camera saved by onSaveInstanceState.
     */
    public void onCreate(Bundle savedInstanceState) {
        // Without a saved camera nothing happens, and this map draws even if onCreate is never
        // called, unlike AMap's MapView, which needs onCreate before it shows a map.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_LAT)) {
            LatLng target = new LatLng(savedInstanceState.getDouble(STATE_LAT), savedInstanceState.getDouble(STATE_LNG));
            map.moveCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(target, savedInstanceState.getFloat(STATE_ZOOM), 0, 0)));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble(STATE_LAT, camera.target.latitude);
        outState.putDouble(STATE_LNG, camera.target.longitude);
        outState.putFloat(STATE_ZOOM, camera.zoom);
    }

    /**
     * Nothing runs in the background for the plain map, so there is nothing to resume.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * This only drops the markers and the open info window, while AMap's MapView releases the map
     * itself here.
     */
    public void onDestroy() {
        map.clear();
    }

    private double worldSize() {
        return 256 * density * Math.pow(2, map.getCameraPosition().zoom);
    }

    private double worldX(double lng) {
        return (lng + 180) / 360 * worldSize();
    }

    private double worldY(double lat) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    private float toScreenX(double lng) {
        return (float) (worldX(lng) - worldX(map.getCameraPosition().target.longitude) + getWidth() / 2.0);
    }

    private float toScreenY(double lat) {
        return (float) (worldY(lat) - worldY(map.getCameraPosition().target.latitude) + getHeight() / 2.0);
    }

    private LatLng fromScreen(float x, float y) {
        LatLng target = map.getCameraPosition().target;
        double wx = worldX(target.longitude) + x - getWidth() / 2.0;
        double wy = worldY(target.latitude) + y - getHeight() / 2.0;
        double lng = wx / worldSize() * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / worldSize()))));
        return new LatLng(lat, lng);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float tile = 256 * density;
        float offsetX = (float) ((getWidth() / 2.0 - worldX(map.getCameraPosition().target.longitude)) % tile);
        float offsetY = (float) ((getHeight() / 2.0 - worldY(map.getCameraPosition().target.latitude)) % tile);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.rgb(214, 210, 200));
        for (float x = offsetX; x < getWidth(); x += tile) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = offsetY; y < getHeight(); y += tile) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * density);
        if (map.isShowMapText()) {
            LatLng target = map.getCameraPosition().target;
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(String.format("%.6f, %.6f", target.latitude, target.longitude), 8 * density, getHeight() - 8 * density, paint);
        }
        float pin = 8 * density;
        for (Marker marker : map.getMarkers()) {
            MarkerOptions options = marker.getOptions();
            if (options.getPosition() == null) {
                continue;
            }
            float x = toScreenX(options.getPosition().longitude);
            float y = toScreenY(options.getPosition().latitude);
            paint.setColor(options.getIcon().getColor());
            paint.setStrokeWidth(2 * density);
            canvas.drawCircle(x, y - pin * 2, pin, paint);
            canvas.drawLine(x, y - pin, x, y, paint);
            if (marker == map.getInfoWindowMarker()) {
                drawInfoWindow(canvas, options, x, y - pin * 3);
            }
        }
    }

    private void drawInfoWindow(Canvas canvas, MarkerOptions options, float x, float bottom) {
        String title = options.getTitle() != null ? options.getTitle()
                : String.format("%.6f, %.6f", options.getPosition().latitude, options.getPosition().longitude);
        String snippet = options.getSnippet();
        float line = 16 * density;
        float width = Math.max(paint.measureText(title), snippet == null ? 0 : paint.measureText(snippet)) + line;
        float height = line * (snippet == null ? 1.5f : 2.5f);
        paint.setColor(Color.WHITE);
        canvas.drawRect(x - width / 2, bottom - height, x + width / 2, bottom, paint);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(title, x, bottom - height + line, paint);
        if (snippet != null) {
            paint.setColor(Color.DKGRAY);
            canvas.drawText(snippet, x, bottom - height + line * 2, paint);
        }
    }
}
