// Stand-in for AMap's AMapLocation: a position with the address of the nearest place on the map.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.PoiItem;

public class AMapLocation extends Location {
    private final int errorCode;
    private final PoiItem place;

    AMapLocation(Location fix, PoiItem place, int errorCode) {
        super(fix);
        this.place = place;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return place.getProvinceName();
    }

    public String getCity() {
        return place.getCityName();
    }

    public String getDistrict() {
        return place.getAdName();
    }

    public String getStreet() {
        return place.getSnippet();
    }

    public String getAoiName() {
        return place.getTitle();
    }
}
