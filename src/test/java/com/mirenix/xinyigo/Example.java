/*
 * Runs the modules end to end, printing answers instead of asserting: load builds them through
 * XinyigoPackage on a Robolectric activity, and run feeds them a push tap, map places with a GPS
 * fix, and orders. XinyigoPackageTest imports load and the static fields it sets, so load has to
 * come before every module call there too.
 */
package com.mirenix.xinyigo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.mirenix.xinyigo.alipush.LaunchActivity;
import com.mirenix.xinyigo.alipush.module.PushModule;
import com.mirenix.xinyigo.amap.AMapModule;
import com.mirenix.xinyigo.pay.OrderPayModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Plays React Native's part: loads the modules and calls each method as the app's JavaScript would.
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Serves as both Callback and Promise so any module method can take it; resolve and reject
     * each set only their own field, so after reuse value or error can still hold an earlier
     * call's answer.
     */
    static class Answer implements Callback, Promise {
        final String method;
        Object value;
        String error;

        Answer(String method) {
            this.method = method;
        }

        /**
         * Passes on only the first argument; invoking with none throws
         * ArrayIndexOutOfBoundsException.
         */
        public void invoke(Object... args) {
            resolve(args[0]);
        }

        public void resolve(Object value) {
            this.value = value;
            System.out.println(method + ": " + value);
        }

        public void reject(String code, String message) {
            error = message;
            System.out.println(method + " rejected: " + message);
        }
    }

    static Activity activity;
    static PushModule push;
    static AMapModule map;
    static OrderPayModule pay;

    static void load() {
        activity = Robolectric.setupActivity(Activity.class);
        ReactApplicationContext context = new ReactApplicationContext(activity);
        // Makes activity the context's current activity, as a resumed host would; without it
        // getCurrentActivity gives null.
        context.onHostResume(activity);
        var modules = new XinyigoPackage().createNativeModules(context);
        push = (PushModule) modules.get(0);
        map = (AMapModule) modules.get(1);
        pay = (OrderPayModule) modules.get(2);
    }

    static WritableNativeMap order(String returnCode) {
        WritableNativeMap order = new WritableNativeMap();
        order.put("appid", "wx1");
        order.put("return_code", returnCode);
        order.put("order_id", 7);
        return order;
    }

    static WritableNativeMap address(String address, String city) {
        WritableNativeMap params = new WritableNativeMap();
        params.put("address", address);
        params.put("city", city);
        return params;
    }

    static void locate(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(activity.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void run() throws Exception {
        load();

        // a tapped push opens LaunchActivity
        Robolectric.buildActivity(LaunchActivity.class, new Intent().putExtra("type", "2").putExtra("order_id", "88")).setup();
        push.getDeviceId(new Answer("getDeviceId"));
        push.getLaunch(new Answer("getLaunch"));

        PoiSearch.addPoi(new PoiItem("国贸商城", new LatLonPoint(39.909, 116.46), "北京市", "北京市", "朝阳区", "建国门外大街1号", "国贸"));
        PoiSearch.addPoi(new PoiItem("三里屯", new LatLonPoint(39.934, 116.455), "北京市", "北京市", "朝阳区", "三里屯路19号", "三里屯"));
        locate(39.91, 116.46);
        map.getLocation(new Answer("getLocation"));
        // Only 国贸商城 has 国 in its title and lies in 北京市.
        map.searchAddress(address("国", "北京市"), new Answer("searchAddress"));

        // No WeChat package is installed here, so wxPay rejects; aliPay's outcome follows the
        // static PayTask.resultStatus.
        pay.wxPay(order("SUCCESS"), new Answer("wxPay"));
        pay.aliPay(order("SUCCESS"), new Answer("aliPay"));
    }
}
