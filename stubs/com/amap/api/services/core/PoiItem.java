// Stand-in for AMap's PoiItem: a place on the map.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final LatLonPoint latLonPoint;
    private final String provinceName;
    private final String cityName;
    private final String adName;
    private final String snippet;
    private final String businessArea;

    public PoiItem(String title, LatLonPoint latLonPoint, String provinceName, String cityName, String adName,
                   String snippet, String businessArea) {
        this.title = title;
        this.latLonPoint = latLonPoint;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
        this.snippet = snippet;
        this.businessArea = businessArea;
    }

    public String getTitle() {
        return title;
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

    public String getSnippet() {
        return snippet;
    }

    public String getBusinessArea() {
        return businessArea;
    }
}
