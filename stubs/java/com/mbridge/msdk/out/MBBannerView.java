package com.mbridge.msdk.out;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Mintegral's MBBannerView: a plain view whose loads fail with no fill. */
public class MBBannerView extends FrameLayout {
    private String placementId;
    private String unitId;
    private BannerAdListener listener;

    public MBBannerView(Context context) {
        super(context);
    }

    public MBBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setRefreshTime(int seconds) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /** Reports the failure on the main thread to the listener set by then. */
    public void load() {
        MBridgeIds.post(() -> {
            if (listener != null) {
                listener.onLoadFailed(new MBridgeIds(placementId, unitId), "no fill");
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /** Drops the listener; the view stays where the layout put it. */
    public void release() {
        listener = null;
    }
}
