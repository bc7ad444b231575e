// Stand-in for React Native's ReactContextBaseJavaModule.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    /**
     * Discards the context.
     */
    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    }
}
