// Stand-in for the WeChat Open SDK's IWXAPI: WeChat is the app com.tencent.mm, which this machine lacks.
// WeChat answers by opening WXPayEntryActivity with extras "errCode" (int) and "extData".
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class IWXAPI {
    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean registerApp(String appId) {
        return true;
    }

    public boolean sendReq(BaseReq req) {
        // Sends only extData and casts any request to PayReq, unlike the SDK.
        context.startActivity(new Intent().setPackage("com.tencent.mm").putExtra("extData", ((PayReq) req).extData));
        return true;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra("errCode", -1);
        resp.extData = intent.getStringExtra("extData");
        handler.onResp(resp);
        return true;
    }
}
