package com.mbridge.msdk.out;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONObject;

/** Stand-in for Mintegral's MBNativeAdvancedHandler: loads fail with no fill. */
public class MBNativeAdvancedHandler {
    private final String placementId;
    private final String unitId;
    private final ViewGroup adViewGroup;
    private NativeAdvancedAdListener listener;

    public MBNativeAdvancedHandler(Activity activity, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.adViewGroup = new FrameLayout(activity);
    }

    /**
     * This and the next settings are all ignored here.
     */
    public void setNativeViewSize(int width, int height) {
    }

    public void setCloseButtonState(MBMultiStateEnum state) {
    }

    public void setPlayMuteState(int state) {
    }

    public void autoLoopPlay(int mode) {
    }

    public void setViewElementStyle(JSONObject style) {
    }

    /** The view the ad would be drawn in; it stays empty here. */
    public ViewGroup getAdViewGroup() {
        return adViewGroup;
    }

    public void setAdListener(NativeAdvancedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Always fails with no fill, later on the main thread; the real handler requests an ad.
        MBridgeIds.post(() -> {
            if (listener != null) {
                listener.onLoadFailed(new MBridgeIds(placementId, unitId), "no fill");
            }
        });
    }
}
