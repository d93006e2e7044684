package filter;

import android.graphics.BlendMode;

/**
 * Blends the second image over the photo in color burn mode (BlendMode.COLOR_BURN).
 */
public class ColorBurnBlendFilter extends TwoInputFilter {
    public ColorBurnBlendFilter() {
        super(BlendMode.COLOR_BURN);
    }
}
