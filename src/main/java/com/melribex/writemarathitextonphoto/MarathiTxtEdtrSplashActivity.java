package com.melribex.writemarathitextonphoto;

import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.unity3d.ads.UnityAds;

import config.AdConfig;

/**
 * Launcher screen: asks the app's server for its message, starts the ad SDKs and, once they are
 * ready, opens the main screen.
 */
public class MarathiTxtEdtrSplashActivity extends MarathiTxtEdtrBaseActivity {

    static {
        System.loadLibrary("native-lib");
    }

    private native String getMessageUrl();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marathitxtedtractivity_splash);
        // The message shows in its own dialog when the response arrives; a failure is only logged.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, getMessageUrl(),
                new JsonResponseListener(this), new VolleyErrorLogger()));
        // SplashSdkInitListener copies the database, then continues or shows the no-internet dialog.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new SplashSdkInitListener(this));
    }

    /**
     * Starts Unity Ads; its listener opens the main screen whether the init succeeds or fails.
     */
    public void continueLaunch() {
        UnityAds.initialize(getApplicationContext(), AdConfig.instance.unityGameId, false,
                new SplashAdInitListener(new SplashCallback(this)));
    }
}
