/*
 * React Native bridge module, named "AMapModule", that offers a one-shot device location and a
 * keyword place search through the AMap SDK, with both results returned to JavaScript as JSON
 * strings. The constructor builds the location client and both listeners once. Each bridge call
 * stores its promise in a field, starts an asynchronous SDK request, and the matching listener
 * later settles that stored promise. Calls to the same feature therefore share one promise slot: a
 * second call made before the first result arrives replaces the held promise.
 */
package com.mirenix.xinyigo.amap;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AMapModule extends ReactContextBaseJavaModule {

    /**
     * Promise of the latest getLocation call, settled in onLocationChanged.
     */
    private Promise localPromise;
    /**
     * Promise of the latest searchAddress call, settled in onPoiSearched.
     */
    private Promise searchPromise;
    private ReactApplicationContext reactContext;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationListener mLocationListener = null;
    private PoiSearch.OnPoiSearchListener poiSearchListener = null;
    private PoiSearch poiSearch = null;

    @Override
    public String getName() {
        return "AMapModule";
    }

    public AMapModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        // Both init steps run in the constructor, so the client, option and listeners exist before
        // any bridge method can run.
        locationInit();
        searchInit();
    }

    /**
     * The listener resolves with a JSON object of coordinates and address parts, or rejects with
     * the same message for a null location, a nonzero error code or a JSON failure. Because the
     * option requests one fix, each start yields a single callback.
     */
    private void locationInit() {
        //初始化定位
        mLocationClient = new AMapLocationClient(reactContext.getApplicationContext());
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    if (aMapLocation.getErrorCode() == 0) {
                        try {
                            JSONObject location = new JSONObject();
                            location.put("longitude", aMapLocation.getLongitude());//获取经度
                            location.put("latitude", aMapLocation.getLatitude());//获取纬度
                            location.put("province", aMapLocation.getProvince()); //省
                            location.put("city", aMapLocation.getCity());//城市
                            location.put("district", aMapLocation.getDistrict());//区
                            location.put("street", aMapLocation.getStreet());//街道
                            location.put("aoi", aMapLocation.getAoiName());//兴趣点
                            //回调数据
                            localPromise.resolve(location.toString());
                        } catch (JSONException e) {
                            //回调数据 错误
                            localPromise.reject("err", "获取地址失败，请稍后再试！");
                        }
                    } else {
                        //回调数据 错误
                        localPromise.reject("err", "获取地址失败，请稍后再试！");
                    }
                } else {
                    //回调数据 错误
                    localPromise.reject("err", "获取地址失败，请稍后再试！");
                }
            }
        };
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        mLocationOption.setOnceLocation(true);
    }

    /**
     * Only onPoiSearched is used. It resolves with a JSON array of up to one page of places,
     * resolves "[]" when the page is empty, and rejects in every other case.
     */
    private void searchInit() {
        //搜索
        poiSearchListener = new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Only result code 1000 leads to parsing. Any other code rejects with the "no
                // address found" message.
                if (rCode == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {
                        List<PoiItem> poiItems = poiResult.getPois();
                        // A successful search with no places is not an error: a null or empty list
                        // resolves to the string "[]", so JavaScript can show an empty list.
                        if (poiItems != null && !poiItems.isEmpty()) {
                            try {
                                JSONArray poiArray = new JSONArray();
                                for (PoiItem item : poiItems) {
                                    JSONObject poi = new JSONObject();
                                    // Each place becomes an object with the same keys as a
                                    // location result, plus title. The snippet fills street and
                                    // the business area fills aoi.
                                    poi.put("longitude", item.getLatLonPoint().getLongitude());
                                    poi.put("latitude", item.getLatLonPoint().getLatitude());
                                    poi.put("title", item.getTitle());
                                    poi.put("province", item.getProvinceName()); //省
                                    poi.put("city", item.getCityName());//城市
                                    poi.put("district", item.getAdName());//区
                                    poi.put("street", item.getSnippet());//详细地址
                                    poi.put("aoi", item.getBusinessArea());//兴趣点
                                    poiArray.put(poi);
                                }
                                //回调数据
                                searchPromise.resolve(poiArray.toString());
                            } catch (JSONException e) {
                                //回调数据 错误
                                searchPromise.reject("err", "没找到相关地址，请重新输入");
                            }
                        } else {
                            //回调数据 空列表
                            searchPromise.resolve("[]");
                        }
                    } else {
                        //回调数据 错误
                        searchPromise.reject("err", "没找到相关地址，请重新输入");
                    }
                } else {
                    //回调数据 错误
                    searchPromise.reject("err", "没找到相关地址，请重新输入");
                }
            }

            // Single-item lookups are not requested by this module, so this callback does nothing.
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        };
    }

    @ReactMethod
    public void getLocation(Promise promise) {
        // The promise is stored before starting so the listener can settle it. When no client
        // exists, the promise is rejected at once.
        this.localPromise = promise;
        if (mLocationClient != null) {
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //停止定位
            mLocationClient.stopLocation();
            //启动定位
            mLocationClient.startLocation();
        } else {
            //回调数据 错误
            promise.reject("err", "获取地址失败，请稍后再试！");
        }
    }

    /**
     * params must hold "address" and "city" strings. Each call builds a fresh query and searcher
     * bound to the current activity.
     */
    @ReactMethod
    public void searchAddress(ReadableMap params, Promise promise) {
        this.searchPromise = promise;
        String address = params.getString("address");
        String city = params.getString("city");
        // The empty string leaves the category unrestricted, so only the keyword and city narrow
        // the search.
        PoiSearch.Query query = new PoiSearch.Query(address, "", city);
        // Page size 30 with page number 1 means at most 30 places come back; later pages are never
        // requested.
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码
        poiSearch = new PoiSearch(reactContext.getCurrentActivity(), query);
        poiSearch.setOnPoiSearchListener(poiSearchListener);
        poiSearch.searchPOIAsyn();
    }


}
