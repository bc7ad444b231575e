/*
 * Stores a tapped push's extras in PushModule.launch for getLaunch, then opens the app's main
 * activity, if any, and finishes.
 */
package com.mirenix.xinyigo.alipush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mirenix.xinyigo.alipush.module.PushModule;

import java.util.HashMap;

public class LaunchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap<String, String> launch = new HashMap<>();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // getString gives null for non-String extras.
                launch.put(key, extras.getString(key));
            }
        }
        // Replaces any earlier launch; an intent without extras leaves an empty map.
        PushModule.launch = launch;
        Intent main = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (main != null) {
            startActivity(main);
        }
        finish();
    }
}
