package utils;

import android.util.Log;

/**
 * The app's debug log. Lines go to logcat under one tag.
 */
public final class DebugLog {
    public static boolean enabled = true;

    public static void log(String message) {
        if (enabled) {
            Log.d("WriteMarathiText", String.valueOf(message));
        }
    }
}
