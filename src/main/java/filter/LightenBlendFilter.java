package filter;

import android.graphics.BlendMode;

/**
 * Blends the second image over the photo in lighten mode (BlendMode.LIGHTEN).
 */
public class LightenBlendFilter extends TwoInputFilter {
    public LightenBlendFilter() {
        super(BlendMode.LIGHTEN);
    }
}
