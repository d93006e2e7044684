package colors;

import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/**
 * Theme colour lookups and blending.
 */
public final class ThemeColors {
    /** The colour the view's theme gives attr; throws when the theme does not set it. */
    public static int getColor(int attr, View view) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(view.getClass().getName() + " needs the theme attribute "
                    + view.getResources().getResourceName(attr));
        }
        return value.resourceId != 0 ? ContextCompat.getColor(view.getContext(), value.resourceId) : value.data;
    }

    /** overlay, its alpha scaled by alpha, composited over base. */
    public static int layer(float alpha, int base, int overlay) {
        int overlayAlpha = Math.round(android.graphics.Color.alpha(overlay) * alpha);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, overlayAlpha), base);
    }
}
