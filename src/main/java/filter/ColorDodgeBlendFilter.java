package filter;

import android.graphics.BlendMode;

/**
 * Blends the second image over the photo in color dodge mode (BlendMode.COLOR_DODGE).
 */
public class ColorDodgeBlendFilter extends TwoInputFilter {
    public ColorDodgeBlendFilter() {
        super(BlendMode.COLOR_DODGE);
    }
}
