package com.mirenix.xinyigo;

import static com.mirenix.xinyigo.Example.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.facebook.react.bridge.WritableNativeMap;
import com.mirenix.xinyigo.alipush.LaunchActivity;
import com.mirenix.xinyigo.wxapi.WXPayEntryActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XinyigoPackageTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own Answer, reused across
     * that test's calls.
     */
    private final Answer answer = new Answer("answer");

    @Before
    public void setUp() {
        load();
    }

    @Test
    public void getDeviceIdGivesTheDeviceId() {
        push.getDeviceId(answer);
        assertEquals(32, ((String) answer.value).length());
    }

    @Test
    public void getLaunchGivesTheIdThatThePushCarries() {
        push.getLaunch(answer);
        assertNull(answer.value);
        // Each row holds type, extra key and the value getLaunch should report; the last row
        // expects works_id dropped for type 3 although the extra is set.
        String[][] pushes = {{"102", "works_id", "9"}, {"105", "activity_id", "9"}, {"2", "order_id", "9"}, {"3", "works_id", null}};
        for (String[] p : pushes) {
            // create is enough because LaunchActivity does all its work in onCreate.
            Robolectric.buildActivity(LaunchActivity.class, new Intent().putExtra("type", p[0]).putExtra(p[1], "9")).create();
            push.getLaunch(answer);
            assertEquals(p[0], ((WritableNativeMap) answer.value).get("type"));
            assertEquals(p[2], ((WritableNativeMap) answer.value).get(p[1]));
        }
    }

    @Test
    public void getLocationResolvesTheNearestPlace() throws Exception {
        PoiSearch.addPoi(new PoiItem("Near", new LatLonPoint(10, 20), "P", "C", "D", "S", "B"));
        PoiSearch.addPoi(new PoiItem("Far", new LatLonPoint(11, 21), "P", "C", "D", "S", "B"));
        map.getLocation(answer);
        assertEquals("获取地址失败，请稍后再试！", answer.error);
        // This fix is about 0.0014 from Near and 1.41 from Far, so Near's title comes back as aoi.
        locate(10.001, 20.001);
        map.getLocation(answer);
        assertEquals("Near", new JSONObject((String) answer.value).getString("aoi"));
    }

    @Test
    public void searchAddressResolvesThePlacesOfTheCity() throws Exception {
        PoiSearch.addPoi(new PoiItem("Cafe A", new LatLonPoint(1, 1), "P", "Beijing", "D", "S", "B"));
        PoiSearch.addPoi(new PoiItem("Cafe B", new LatLonPoint(1, 1), "P", "Shanghai", "D", "S", "B"));
        map.searchAddress(address("Cafe", "Beijing"), answer);
        JSONArray places = new JSONArray((String) answer.value);
        assertEquals(1, places.length());
        assertEquals("Cafe A", places.getJSONObject(0).getString("title"));
        // No title contains Bar; the search still succeeds and resolves an empty list.
        map.searchAddress(address("Bar", "Beijing"), answer);
        assertEquals("[]", answer.value);
        map.searchAddress(address("", "Beijing"), answer);
        assertEquals("没找到相关地址，请重新输入", answer.error);
    }

    @Test
    public void wxPayIsSettledByWeChatsAnswer() {
        pay.wxPay(order("FAIL"), answer);
        assertEquals("支付失败，请稍后再试", answer.error);
        pay.wxPay(order("SUCCESS"), answer);
        assertEquals("未安装微信应用", answer.error);
        shadowOf(activity.getPackageManager()).addPackage("com.tencent.mm");
        pay.wxPay(order("SUCCESS"), answer);
        Intent weChat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", weChat.getPackage());
        // Feeding WeChat's own intent back keeps its extData, and errCode 0 settles the pending
        // wxPay as paid.
        Robolectric.buildActivity(WXPayEntryActivity.class, weChat.putExtra("errCode", 0)).create();
        assertEquals("{\"order_id\":\"7\"}", answer.value);
        pay.wxPay(order("SUCCESS"), answer);
        // A bare intent carries no extData; errCode -2 settles the pending wxPay as a rejection.
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtra("errCode", -2)).create();
        assertEquals("支付失败", answer.error);
    }

    @Test
    public void aliPayResolvesOnlyAPaidOrder() throws Exception {
        pay.aliPay(order("SUCCESS"), answer);
        assertEquals("支付失败，请稍后再试", answer.error);
        // resultStatus is static and nothing in this code resets it, so 9000 stays set after this
        // test.
        PayTask.resultStatus = "9000";
        pay.aliPay(order("SUCCESS"), answer);
        assertEquals("{\"order_id\":7}", answer.value);
    }
}
