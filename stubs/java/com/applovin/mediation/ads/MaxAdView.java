package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdViewAdListener;

/** Stand-in for AppLovin MAX's banner MaxAdView: a plain view whose loads fail with no fill. */
public class MaxAdView extends FrameLayout {
    private String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public MaxAdView(Context context) {
        super(context);
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExtraParameter(String key, String value) {
    }

    public void setPlacement(String placement) {
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** Reports the failure on the main thread to the listener set by then. */
    public void loadAd() {
        MaxErrorImpl.post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, MaxErrorImpl.NO_FILL);
            }
        });
    }
}
