package com.melribex.writemarathitextonphoto;

/**
 * Carries the splash screen to the Unity init listener, which opens the main screen from it.
 */
public final class SplashCallback {
    public final MarathiTxtEdtrSplashActivity activity;

    public SplashCallback(MarathiTxtEdtrSplashActivity activity) {
        this.activity = activity;
    }
}
