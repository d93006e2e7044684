package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Audience Network's AdError; every load here ends with {@link #NO_FILL}. */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Reports NO_FILL for the ad to the listener on the main thread, as the SDK does. */
    static void postNoFill(Ad ad, AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(ad, NO_FILL);
            }
        });
    }
}
