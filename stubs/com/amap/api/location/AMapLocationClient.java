// Stand-in for AMap's AMapLocationClient: takes the device's last GPS fix and the nearest of PoiSearch's places.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.Comparator;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the option, unlike AMap's client, which applies it.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /**
     * Reports before returning, unlike AMap's client, which reports later.
     */
    public void startLocation() {
        Location fix = context.getSystemService(LocationManager.class).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null || PoiSearch.places.isEmpty()) {
            listener.onLocationChanged(new AMapLocation(new Location(LocationManager.GPS_PROVIDER), null, 13));
            return;
        }
        PoiItem nearest = PoiSearch.places.stream().min(Comparator.comparingDouble(p -> Math.hypot(
                p.getLatLonPoint().getLatitude() - fix.getLatitude(),
                p.getLatLonPoint().getLongitude() - fix.getLongitude()))).get();
        listener.onLocationChanged(new AMapLocation(fix, nearest, 0));
    }

    public void stopLocation() {
    }
}
