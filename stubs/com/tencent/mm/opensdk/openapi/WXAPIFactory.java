// Stand-in for the WeChat Open SDK's WXAPIFactory.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    /**
     * Ignores appId, unlike WeChat's SDK.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI(context);
    }
}
