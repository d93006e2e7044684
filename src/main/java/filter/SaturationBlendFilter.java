package filter;

import android.graphics.BlendMode;

/**
 * Blends the second image over the photo in saturation mode (BlendMode.SATURATION).
 */
public class SaturationBlendFilter extends TwoInputFilter {
    public SaturationBlendFilter() {
        super(BlendMode.SATURATION);
    }
}
