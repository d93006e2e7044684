package app.nativeads;

import android.media.MediaScannerConnection;
import android.net.Uri;

import utils.DebugLog;

/**
 * Logs each finished media scan; used by MediaStoreHelper and the final image screen.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        DebugLog.log("Scanned " + path + " -> " + uri);
    }
}
