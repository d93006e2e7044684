package overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.melribex.writemarathitextonphoto.R;

/**
 * Wraps a view's context in the theme overlay its attributes or default style name with
 * materialThemeOverlay, so the view reads its theme colours from there.
 */
public final class ThemeOverlayWrapper {
    private static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    /** The context itself when no overlay is named or it already carries that overlay. */
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int overlay = a.getResourceId(0, 0);
        a.recycle();
        if (overlay == 0 || (context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == overlay)) {
            return context;
        }
        return new ContextThemeWrapper(context, overlay);
    }
}
