package com.facebook.ads;

import android.content.Context;

/** Stand-in for Audience Network's AdSettings. */
public final class AdSettings {
    private AdSettings() {
    }

    public static void turnOnSDKDebugger(Context context) {
    }
}
