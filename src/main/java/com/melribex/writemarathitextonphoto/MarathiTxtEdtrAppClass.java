/*
 * At process start, loads extra dex files, then starts the Google Mobile Ads and Audience Network
 * SDKs. It also creates an app-open ad manager only when a stored id has been saved under the
 * "appOpen" key.
 */
package com.melribex.writemarathitextonphoto;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;

import app.nativeads.AudienceNetworkInitListener;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.melribex.writemarathitextonphoto.util.MarathiTxtEdtrAppOpenManager;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class MarathiTxtEdtrAppClass extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex in attachBaseContext loads secondary dex files before onCreate or
        // any other app code runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/melribex/writemarathitextonphoto/MarathiTxtEdtrAppClass;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        // Initialize the Admob SDK
        MobileAds.initialize(this, new AdInitListener());
        // The guard skips a repeat Audience Network start; its SDK debugger is turned on only on
        // this path.
        if (!AudienceNetworkAds.isInitialized(this)) {
            AdSettings.turnOnSDKDebugger(this);
            AudienceNetworkAds.buildInitSettings(this)
                    .withInitListener(new AudienceNetworkInitListener())
                    .initialize();
        }

        SharedPreferences sp = getSharedPreferences("sharedPrefFile", MODE_PRIVATE);
        // The default "appOpen" works as a sentinel: a missing key or a stored "appOpen" both skip
        // the manager.
        String id = sp.getString("appOpen", "appOpen");

        if (!id.equals("appOpen")) {
            // The manager gets the application and the stored id; no reference to it is kept here.
            new MarathiTxtEdtrAppOpenManager(MarathiTxtEdtrAppClass.this, id);
        }
    }
}
