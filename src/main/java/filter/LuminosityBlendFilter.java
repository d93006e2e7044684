package filter;

import android.graphics.BlendMode;

/**
 * Blends the second image over the photo in luminosity mode (BlendMode.LUMINOSITY).
 */
public class LuminosityBlendFilter extends TwoInputFilter {
    public LuminosityBlendFilter() {
        super(BlendMode.LUMINOSITY);
    }
}
