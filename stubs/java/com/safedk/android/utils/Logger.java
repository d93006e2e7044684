package com.safedk.android.utils;

import android.util.Log;

/** Stand-in for SafeDK's Logger: its debug lines go to the log. */
public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
