package filter;

import android.graphics.BlendMode;

/**
 * Blends the second image over the photo in soft light mode (BlendMode.SOFT_LIGHT).
 */
public class SoftLightBlendFilter extends TwoInputFilter {
    public SoftLightBlendFilter() {
        super(BlendMode.SOFT_LIGHT);
    }
}
