package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for Audience Network's AudienceNetworkAds: init succeeds, reported on the main thread. */
public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        String getMessage();
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Unlike the SDK, marks itself initialized at once, before the posted callback runs and
         * even with no listener.
         */
        public void initialize() {
            initialized = true;
            final InitListener l = listener;
            if (l == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> l.onInitialized(new InitResult() {
                @Override
                public String getMessage() {
                    return "Initialized (stand-in: no ads are served)";
                }
            }));
        }
    }
}
