package filter;

import android.graphics.BlendMode;

/**
 * Blends the second image over the photo in darken mode (BlendMode.DARKEN).
 */
public class DarkenBlendFilter extends TwoInputFilter {
    public DarkenBlendFilter() {
        super(BlendMode.DARKEN);
    }
}
