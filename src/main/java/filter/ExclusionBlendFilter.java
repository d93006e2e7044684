package filter;

import android.graphics.BlendMode;

/**
 * Blends the second image over the photo in exclusion mode (BlendMode.EXCLUSION).
 */
public class ExclusionBlendFilter extends TwoInputFilter {
    public ExclusionBlendFilter() {
        super(BlendMode.EXCLUSION);
    }
}
