// Stand-in for Alipay's PayTask: paying needs the Alipay app, so orders stay unpaid unless a test sets resultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Lacks result and memo.
        return Map.of("resultStatus", resultStatus);
    }
}
