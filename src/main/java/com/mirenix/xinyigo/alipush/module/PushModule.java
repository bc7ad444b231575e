/*
 * React Native bridge module, named "SREventEmitter" on the JavaScript side, that hands the push
 * service's device id and the launch parameters to JavaScript. The constructor stores the React
 * context in a static field so static code can reach it through getContext. getLaunch reads the
 * public static launch map and passes JavaScript either null or a map built from it.
 */
package com.mirenix.xinyigo.alipush.module;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.HashMap;

public class PushModule extends ReactContextBaseJavaModule {
    public static HashMap<String, String> launch;
    private static ReactContext context;

    public PushModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // 保存reactContext，其它地方可通过 PushModule.getContext() 获取
        context = reactContext;
    }

    public static ReactContext getContext() {
        return context;
    }

    @Override
    public String getName() {
        return "SREventEmitter";
    }

    @ReactMethod
    public void getDeviceId(Callback successCallBack) {
        successCallBack.invoke(PushServiceFactory.getCloudPushService().getDeviceId());
    }

    @ReactMethod
    public void getLaunch(Callback successCallBack) {
        // The callback gets null whenever launch has not been assigned, so JavaScript must handle
        // a null result.
        successCallBack.invoke(launch == null?null :getLaunchParams(launch));
    }

    private WritableMap getLaunchParams(HashMap<String, String> launch) {
        WritableMap param = new WritableNativeMap();
        String type = launch.get("type");
        param.putString("type", type);
        // The type decides which single id key is copied: "101", "102", "103" or "1" copy
        // works_id, "104" or "105" copy activity_id, and "2" copies order_id. Any other type
        // yields a map holding only type, and a missing key is put as a null string.
        if ("101".equals(type) || "102".equals(type) || "103".equals(type) || "1".equals(type)) {
            param.putString("works_id", launch.get("works_id"));
        } else if ("104".equals(type) || "105".equals(type)) {
            param.putString("activity_id", launch.get("activity_id"));
        } else if ("2".equals(type)) {
            param.putString("order_id", launch.get("order_id"));
        }
        return param;
    }
}
