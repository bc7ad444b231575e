/*
 * Gives React Native the push, map and payment modules, all sharing the context it passes in.
 */
package com.mirenix.xinyigo;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.mirenix.xinyigo.alipush.module.PushModule;
import com.mirenix.xinyigo.amap.AMapModule;
import com.mirenix.xinyigo.pay.OrderPayModule;

import java.util.Arrays;
import java.util.List;

public class XinyigoPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Example.load casts the entries by index, so this order of push, map, then pay must stay.
        return Arrays.asList(new PushModule(reactContext), new AMapModule(reactContext), new OrderPayModule(reactContext));
    }
}
