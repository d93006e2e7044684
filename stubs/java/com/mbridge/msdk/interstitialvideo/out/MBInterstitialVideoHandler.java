package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;

import com.mbridge.msdk.out.MBridgeIds;

/** Stand-in for Mintegral's MBInterstitialVideoHandler: loads fail with no fill, it is never ready. */
public class MBInterstitialVideoHandler {
    private final String placementId;
    private final String unitId;
    private InterstitialVideoListener listener;

    public MBInterstitialVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        MBridgeIds.post(() -> {
            if (listener != null) {
                listener.onVideoLoadFail(new MBridgeIds(placementId, unitId), "no fill");
            }
        });
    }

    /**
     * Always false here; the real handler is ready once a video loads.
     */
    public boolean isReady() {
        return false;
    }

    /**
     * Shows nothing here.
     */
    public void show() {
    }
}
