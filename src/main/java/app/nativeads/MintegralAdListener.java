/*
 * Receives Mintegral advanced native ad events for a CombinedNativeAdLoader. It reacts only to
 * load success and failure; the other callbacks do nothing.
 */
package app.nativeads;

import android.util.Log;
import android.view.View;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;

public final class MintegralAdListener implements NativeAdvancedAdListener
{
    public final CombinedNativeAdLoader loader;
    
    public MintegralAdListener(final CombinedNativeAdLoader loader) {
        this.loader = loader;
    }
    
    public final void closeFullScreen(final MBridgeIds mBridgeIds) {
    }
    
    public final void onClick(final MBridgeIds mBridgeIds) {
    }
    
    public final void onClose(final MBridgeIds mBridgeIds) {
    }
    
    public final void onLeaveApp(final MBridgeIds mBridgeIds) {
    }
    
    /**
     * On failure the placeholder is shown again, and no further network is tried.
     */
    public final void onLoadFailed(final MBridgeIds mBridgeIds, final String s) {
        Log.e("m", "MBridgeIds: extraMessage :: " + s);
        this.loader.container.getChildAt(0).setVisibility(View.VISIBLE);
    }
    
    /**
     * Swaps one view at index 1 for the loader's Mintegral view group and hides the placeholder.
     * The group is added only when it has no parent, so it is never attached twice.
     */
    public final void onLoadSuccessed(final MBridgeIds mBridgeIds) {
        if (loader.container.getChildCount() > 1) {
            loader.container.removeViewAt(1);
        }
        loader.container.getChildAt(0).setVisibility(View.INVISIBLE);
        if (loader.adContainer != null && loader.adContainer.getParent() == null) {
            loader.container.addView(loader.adContainer);
        }
    }
    
    public final void onLogImpression(final MBridgeIds mBridgeIds) {
    }
    
    public final void showFullScreen(final MBridgeIds mBridgeIds) {
    }
}
