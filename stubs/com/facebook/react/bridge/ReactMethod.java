// Stand-in for React Native's @ReactMethod: marks what JavaScript may call.
package com.facebook.react.bridge;

public @interface ReactMethod {
}
