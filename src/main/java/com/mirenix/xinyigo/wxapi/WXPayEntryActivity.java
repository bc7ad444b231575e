/*
 * Activity that receives WeChat's payment result and settles the promise that OrderPayModule.wxPay
 * stored. handleIntent in onCreate passes the incoming intent to onResp. onResp resolves with the
 * order id carried in extData or rejects, then closes the activity.
 */
package com.mirenix.xinyigo.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.mirenix.xinyigo.pay.OrderPayModule;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // An errCode of 0 counts as success; any other code rejects the stored promise with
        // "支付失败".
        if(resp.errCode == 0){
            //支付成功
            try {
                PayResp payResp = (PayResp) resp;
                // 订单ID
                String extData = payResp.extData;
                JSONObject data = new JSONObject();

                // The order id is returned as the extData string, for example {"order_id":"42"},
                // unlike aliPay, which returns a number.
                data.put("order_id", extData);
                //响应成功
                OrderPayModule.promise.resolve(data.toString());
            } catch (Exception e) {
                // A failed cast or JSON error also rejects the payment.
                OrderPayModule.promise.reject("err", "支付失败");
            }
        }else {
            //支付失败
            OrderPayModule.promise.reject("err", "支付失败");
        }
        // finish runs on every path, so the activity closes once the result has been handled.
        finish();
    }


}
