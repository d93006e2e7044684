package styling;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Reads a view's styled attributes: from its XML, then its style, the theme's default style
 * (defStyleAttr) and defStyleRes. The caller recycles the array.
 */
public final class StyledAttributesHelper {
    public static TypedArray obtain(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes);
    }
}
