package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Google Mobile Ads' LoadAdError; every load here ends with {@link #NO_FILL}. */
public class LoadAdError extends AdError {
    /** The error of every load: the stand-in service has no ads. */
    static final LoadAdError NO_FILL = new LoadAdError(3, "No fill.");

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Delivers a load result on the main thread, later, as the SDK does. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
