package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for AMap's place search (AMap's service is not part of this build): searches the
 * keyword within the query's city with the platform Geocoder on a worker thread and answers the
 * query's page (pages count from 1) on the main thread, with code 1000, or 1804 and no places when
 * the geocoder is missing or fails.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * @param ctgr a category filter of AMap's place types; the platform geocoder has none
         */
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Context context;
    private final Query query;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String name = query.query == null ? "" : query.query;
                // As in GeocodeSearch, the city only prefixes the keyword, whereas AMap keeps
                // places outside that city out of the result.
                if (query.city != null && !name.contains(query.city)) {
                    name = query.city + name;
                }
                int code = 1000;
                final ArrayList<PoiItem> page = new ArrayList<>();
                try {
                    if (!Geocoder.isPresent()) {
                        throw new IOException("no geocoder");
                    }
                    int first = (Math.max(1, query.pageNum) - 1) * query.pageSize;
                    List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocationName(name, first + query.pageSize);
                    for (int i = first; found != null && i < found.size(); i++) {
                        page.add(new PoiItem(found.get(i)));
                    }
                } catch (IOException e) {
                    code = 1804;
                }
                final int rCode = code;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onPoiSearched(new PoiResult(page), rCode);
                        }
                    }
                });
            }
        }).start();
    }
}
