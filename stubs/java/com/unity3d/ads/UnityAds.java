package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Unity Ads' UnityAds: init completes; loads fail with no fill and shows fail as not
 * ready, each reported on the main thread.
 */
public final class UnityAds {
    private static boolean initialized;

    private UnityAds() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String gameId, boolean testMode,
                                  IUnityAdsInitializationListener listener) {
        // Init always succeeds here and the arguments are ignored; in the real SDK it can fail.
        post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitializationComplete();
            }
        });
    }

    /**
     * Loads always fail here, and shows below always fail as not ready.
     */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL,
                "No fill for placement " + placementId));
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
                            IUnityAdsShowListener listener) {
        post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY,
                "Placement " + placementId + " is not ready"));
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    public enum UnityAdsLoadError {
        NO_FILL
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED, COMPLETED
    }
}
