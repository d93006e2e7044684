package filter;

import android.graphics.BlendMode;

/**
 * Blends the second image over the photo in difference mode (BlendMode.DIFFERENCE).
 */
public class DifferenceBlendFilter extends TwoInputFilter {
    public DifferenceBlendFilter() {
        super(BlendMode.DIFFERENCE);
    }
}
