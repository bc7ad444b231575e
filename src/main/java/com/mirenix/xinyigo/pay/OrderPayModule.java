/*
 * React Native bridge module, named "OrderPayModule", that starts WeChat or Alipay payments from
 * order data sent by JavaScript. wxPay only sends the request and stores its promise in the static
 * promise field; WXPayEntryActivity settles that promise when WeChat reports the result. aliPay
 * runs the payment and settles its promise itself within the same call.
 */
package com.mirenix.xinyigo.pay;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayModule extends ReactContextBaseJavaModule {

    /**
     * Promise of the latest WeChat payment, read by WXPayEntryActivity. A newer wxPay call
     * replaces it.
     */
    public static Promise promise;
    private ReactApplicationContext reactContext;

    @Override
    public String getName() {
        return "OrderPayModule";
    }

    public OrderPayModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @ReactMethod
    public void wxPay(ReadableMap params, Promise promise) {
        String appid = params.getString("appid");
        String returnCode = params.getString("return_code");
        // Only a return_code of "SUCCESS" continues. Otherwise the promise is rejected without
        // contacting WeChat.
        if (returnCode.equals("SUCCESS")) {
            //在支付之前，应先调用IWXAPI.registerApp将应用注册到微信
            IWXAPI api = WXAPIFactory.createWXAPI(reactContext.getCurrentActivity(), appid);
            //发送支付
            if (api.isWXAppInstalled()) {
                OrderPayModule.promise = promise;
                api.registerApp(appid);
                PayReq request = new PayReq();
                request.appId = appid;
                request.partnerId = params.getString("partnerid");
                request.prepayId = params.getString("prepay_id");
                request.packageValue = "Sign=WXPay";
                request.nonceStr = params.getString("nonce_str");
                request.timeStamp = params.getString("time_stamp");
                // The order id travels as extData so the result activity can return it. For
                // example, order_id 42 becomes "42".
                request.extData = params.getInt("order_id") + "";
                request.sign = params.getString("pay_sign");
                api.sendReq(request);
            } else {
                //回调数据 错误
                promise.reject("err", "未安装微信应用");
            }
        } else {
            //回调数据 错误
            promise.reject("err", "支付失败，请稍后再试");
        }
    }

    @ReactMethod
    public void aliPay(final ReadableMap params, Promise promise) throws JSONException {
        PayTask alipay = new PayTask(reactContext.getCurrentActivity());
        // payV2 returns only after the payment flow finishes, so this method blocks until then.
        // The true argument asks the SDK to show its loading UI.
        Map<String, String> result = alipay.payV2(params.getString("alipay"), true);
        //分配支付订单
        int ord_id = params.getInt("order_id");
        // Only a result status of "9000" resolves, with {"order_id": n} holding the id as a
        // number. Every other status rejects.
        if (TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
            JSONObject data = new JSONObject();
            data.put("order_id", ord_id);
            promise.resolve(data.toString());
        } else {
            //回调数据 错误
            promise.reject("err", "支付失败，请稍后再试");
        }

    }

}
