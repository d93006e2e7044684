package com.applovin.sdk;

import android.content.Context;
import android.content.res.Configuration;

/** Stand-in for AppLovin's AppLovinSdkUtils: screen helpers. */
public final class AppLovinSdkUtils {
    private AppLovinSdkUtils() {
    }

    /** A device whose smallest width is at least 600 dp. */
    public static boolean isTablet(Context context) {
        final Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A width and height in dp. */
    public static final class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }
}
