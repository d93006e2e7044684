package com.applovin.impl.mediation;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxError;

/** Stand-in for AppLovin MAX's error object; every load here ends with {@link #NO_FILL}. */
public final class MaxErrorImpl implements MaxError {
    public static final MaxError NO_FILL = new MaxErrorImpl(204, "No Fill");

    private final int code;
    private final String message;

    public MaxErrorImpl(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /** Runs a load callback on the main thread, later, as the SDK does. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
