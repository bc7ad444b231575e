// Stand-in for React Native's WritableNativeMap: a plain map in place of the native one.
package com.facebook.react.bridge;

import java.util.HashMap;

public class WritableNativeMap extends HashMap<String, Object> implements WritableMap {
    @Override
    public String getString(String name) {
        return (String) get(name);
    }

    @Override
    public int getInt(String name) {
        return (Integer) get(name);
    }

    @Override
    public void putString(String key, String value) {
        put(key, value);
    }
}
