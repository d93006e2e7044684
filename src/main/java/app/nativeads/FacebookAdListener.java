/*
 * Handles the Facebook native ad that CombinedNativeAdLoader requests after MAX fails. After a
 * load it starts the media download. When the media is ready it inflates an ad layout, fills it
 * from the ad, adds it to the loader's container over the hidden placeholder and registers the
 * title and button for clicks. On error it builds a Mintegral advanced native ad sized to the
 * screen width, stores that ad's view group on the loader and starts the load. MintegralAdListener
 * then takes over.
 */
package app.nativeads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.melribex.writemarathitextonphoto.R;
import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import utils.DebugLog;
import config.AdConfig;

public final class FacebookAdListener implements NativeAdListener
{
    public final NativeAd nativeAd;
    public final CombinedNativeAdLoader loader;
    
    public FacebookAdListener(final CombinedNativeAdLoader loader, final NativeAd nativeAd) {
        this.loader = loader;
        this.nativeAd = nativeAd;
    }
    
    public final void onAdClicked(final Ad ad) {
    }
    
    /**
     * Ignores callbacks for any ad other than the one this listener was made for; the download
     * finishes in onMediaDownloaded.
     */
    public final void onAdLoaded(final Ad ad) {
        DebugLog.log("Native ad is loaded and ready to be displayed! extraMessage :: ");
        if (this.nativeAd != ad) {
            return;
        }
        this.nativeAd.downloadMedia();
    }
    
    // Facebook failed: fall back to a Mintegral native ad.
    public final void onError(final Ad ad, final AdError adError) {
        DebugLog.log("Native ad failed to load: " + adError.getErrorMessage() + " extraMessage :: ");
        final Context context = loader.context;
        final AdConfig instance = AdConfig.instance;
        Log.e("m", "NativeAdLoaderCombined getMintegralNative_pId :: " + instance.mintegralUnitId);
        try {
            // Both casts need the loader's context to be an Activity; otherwise the exception is
            // caught below.
            final MBNativeAdvancedHandler nativeHandler = new MBNativeAdvancedHandler((Activity)context, instance.mintegralUnitId, instance.mintegralPlacementId);
            final Display defaultDisplay = ((Activity)context).getWindowManager().getDefaultDisplay();
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // Width in dp. For example, 1080 px at density 3.0 gives 360, which takes the smaller
            // 720x480 size; 1440 px at 3.5 gives 411, which takes 1440x960.
            final int widthDp = (int)(displayMetrics.widthPixels / displayMetrics.density);
            Log.e("Device", "Size" + widthDp);
            if (widthDp > 360) {
                nativeHandler.setNativeViewSize(1440, 960);
            }
            else {
                nativeHandler.setNativeViewSize(720, 480);
            }
            nativeHandler.setCloseButtonState(MBMultiStateEnum.positive);
            nativeHandler.setPlayMuteState(1);
            nativeHandler.autoLoopPlay(3);
            // If parsing fails, a null style is passed instead.
            final String string = "{\n\t\"list\": [{\n\t\t\"target\": \"title\",\n\t\t\"values\": {\n\t\t\t\"paddingLeft\": 15,\n\t\t\t\"backgroundColor\": \"yellow\",\n\t\t\t\"fontSize\": 15,\n\t\t\t\"fontFamily\": \"Microsoft YaHei\",\n\t\t\t\"color\": \"red\"\n\t\t}\n\t}, {\n\t\t\"target\": \"mediaContent\",\n\t\t\"values\": {\n\t\t\t\"paddingTop\": 10,\n\t\t\t\"paddingRight\": 10,\n\t\t\t\"paddingBottom\": 10,\n\t\t\t\"paddingLeft\": 10\n\t\t}\n\t}]\n}";
            JSONObject viewElementStyle;
            try {
                viewElementStyle = new JSONObject(string);
            }
            catch (final JSONException ex) {
                ex.printStackTrace();
                viewElementStyle = null;
            }
            nativeHandler.setViewElementStyle(viewElementStyle);
            // The view group is read before the load and kept on the loader; MintegralAdListener
            // adds it to the container only after a successful load.
            this.loader.adContainer = (ViewGroup)nativeHandler.getAdViewGroup();
            nativeHandler.setAdListener(new MintegralAdListener(this.loader));
            nativeHandler.load();
        }
        catch (final Exception ex2) {
            // Any exception here only prints its stack trace, and no further ad network is tried.
            ex2.printStackTrace();
        }
    }
    
    public final void onLoggingImpression(final Ad ad) {
        DebugLog.log("Native ad impression logged! extraMessage :: ");
    }
    
    /**
     * Builds the visible ad once all assets are downloaded. The placeholder is hidden and the new
     * layout is appended without removing earlier children.
     */
    public final void onMediaDownloaded(final Ad ad) {
        DebugLog.log("Native ad finished downloading all assets.");
        final CombinedNativeAdLoader loader = this.loader;
        final ViewGroup container = loader.container;
        container.getChildAt(0).setVisibility(View.INVISIBLE);
        // Drops any earlier view registration before the new layout is registered at the end.
        this.nativeAd.unregisterView();
        final ViewGroup viewGroup = (RelativeLayout)loader.inflater.inflate(R.layout.marathitxtedtritem_fbook_native_ad, container, false);
        container.addView(viewGroup, loader.containerParams);
        final NativeAdLayout nativeAdLayout = (NativeAdLayout)viewGroup.findViewById(R.id.fbNativeAdContainer);
        final LinearLayout linearLayout = (LinearLayout)viewGroup.findViewById(R.id.llAdChoiceContainer);
        final AdOptionsView adOptionsView = new AdOptionsView(loader.context, this.nativeAd, nativeAdLayout);
        // Clears the AdChoices holder so it shows only this ad's options view.
        linearLayout.removeAllViews();
        linearLayout.addView((View)adOptionsView, 0);
        final MediaView mediaView = (MediaView)viewGroup.findViewById(R.id.adIcon);
        final TextView textView = (TextView)viewGroup.findViewById(R.id.tvNativeAdTitle);
        final MediaView mediaView2 = (MediaView)viewGroup.findViewById(R.id.mvNativeAdMediaView);
        final TextView textView2 = (TextView)viewGroup.findViewById(R.id.tvSocialContext);
        final TextView textView3 = (TextView)viewGroup.findViewById(R.id.tvNativeAdBody);
        final TextView textView4 = (TextView)viewGroup.findViewById(R.id.tvSponsored);
        final Button button = (Button)viewGroup.findViewById(R.id.btnNativeAdAction);
        textView.setText((CharSequence)this.nativeAd.getAdvertiserName());
        textView3.setText((CharSequence)this.nativeAd.getAdBodyText());
        textView2.setText((CharSequence)this.nativeAd.getAdSocialContext());
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a button with no call to action is hidden
        // but keeps its space.
        int visibility=0;
        if (!this.nativeAd.hasCallToAction()) {
            visibility=4;
        }
        button.setVisibility(visibility);
        button.setText((CharSequence)this.nativeAd.getAdCallToAction());
        textView4.setText((CharSequence)this.nativeAd.getSponsoredTranslation());
        // Only the title and the action button are passed as clickable views.
        final ArrayList<View> list=new ArrayList<View>();
        list.add(textView);
        list.add(button);
        // The view found at mvNativeAdMediaView is passed as the main media, and the one at adIcon
        // as the icon.
        this.nativeAd.registerViewForInteraction(viewGroup, mediaView2, (com.facebook.ads.MediaView)mediaView, list);
    }
}
