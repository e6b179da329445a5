/*
 * Reports whether the device can get a location. It returns true when either the GPS or the
 * network provider is enabled, read through the app-wide context from xUtils' x.app().
 */
package cn.mellavan.bright_kitchen;

import android.content.Context;
import android.location.LocationManager;

import org.xutils.x;

public class GpsUtils {

    /**
     * Whether location is switched on (GPS or network).
     */
    public static boolean isOPen() {
        LocationManager manager = (LocationManager) x.app().getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
