package com.safedk.android.internal;

import android.content.Context;

/** Stand-in for SafeDK's DexBridge: its app-start hook, which has nothing to do here. */
public final class DexBridge {
    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Context context) {
    }
}
