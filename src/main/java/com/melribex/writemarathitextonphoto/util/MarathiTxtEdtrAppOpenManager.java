package com.melribex.writemarathitextonphoto.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.nativeads.AppOpenAdCallback;

/**
 * Loads an app-open ad and shows it each time the app comes back to the foreground, that is when
 * the first of its activities starts again after all were stopped. Without a loaded ad it loads
 * one for the next time.
 */
public final class MarathiTxtEdtrAppOpenManager implements Application.ActivityLifecycleCallbacks {

    public static boolean isShowingAd = false;

    public AppOpenAd appOpenAd = null;

    private final Application application;
    private final String adUnitId;
    private Activity currentActivity;
    private int startedActivities = 0;

    /**
     * Registers for the activities' lifecycle; the app need not keep the instance.
     */
    public MarathiTxtEdtrAppOpenManager(Application application, String adUnitId) {
        this.application = application;
        this.adUnitId = adUnitId;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Requests an ad unless one is already held; a failure leaves appOpenAd null.
     */
    public void loadAd() {
        if (appOpenAd != null) {
            return;
        }
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("AppOpenManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                    }
                });
    }

    /**
     * Shows the held ad over the current activity, or loads one when none is held.
     */
    public void showAdIfAvailable() {
        if (!isShowingAd && appOpenAd != null && currentActivity != null) {
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
            appOpenAd.show(currentActivity);
        } else {
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
        startedActivities++;
        // 0 -> 1: the app has come to the foreground.
        if (startedActivities == 1) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
