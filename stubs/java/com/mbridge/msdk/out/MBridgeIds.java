package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Mintegral's MBridgeIds: the placement and unit an event is about. */
public class MBridgeIds {
    private final String placementId;
    private final String unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    /** Runs a load callback on the main thread, later, as the SDK does. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
