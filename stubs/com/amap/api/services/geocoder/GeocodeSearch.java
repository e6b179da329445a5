package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for AMap's geocoding search (AMap's service is not part of this build): looks addresses
 * and points up with the platform Geocoder on a worker thread and answers on the main thread with
 * code 1000, or 1804 when the geocoder is missing or fails.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    static final int CODE_SUCCESS = 1000;
    static final int CODE_NETWORK_ERROR = 1804;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the address, within the query's city (added to the name when the name does not say
     * it).
     */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String name = query.getLocationName() == null ? "" : query.getLocationName();
                // The city is only put in front of the name, so a match outside it can still come
                // back; AMap limits matches to that city.
                if (query.getCity() != null && !name.contains(query.getCity())) {
                    name = query.getCity() + name;
                }
                int code = CODE_SUCCESS;
                List<GeocodeAddress> matches = new ArrayList<>();
                try {
                    if (!Geocoder.isPresent()) {
                        throw new IOException("no geocoder");
                    }
                    List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocationName(name, 5);
                    if (found != null) {
                        for (Address address : found) {
                            matches.add(new GeocodeAddress(address));
                        }
                    }
                } catch (IOException e) {
                    code = CODE_NETWORK_ERROR;
                }
                final GeocodeResult result = new GeocodeResult(matches);
                final int rCode = code;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGeocodeSearched(result, rCode);
                        }
                    }
                });
            }
        }).start();
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = CODE_SUCCESS;
                String formatAddress = null;
                try {
                    if (!Geocoder.isPresent()) {
                        throw new IOException("no geocoder");
                    }
                    List<Address> found = new Geocoder(context, Locale.CHINA)
                            .getFromLocation(query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
                    if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                        formatAddress = found.get(0).getAddressLine(0);
                    }
                } catch (IOException e) {
                    code = CODE_NETWORK_ERROR;
                }
                final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(formatAddress));
                final int rCode = code;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRegeocodeSearched(result, rCode);
                        }
                    }
                });
            }
        }).start();
    }
}
