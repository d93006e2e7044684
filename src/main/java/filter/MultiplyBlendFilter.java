package filter;

import android.graphics.BlendMode;

/**
 * Blends the second image over the photo in multiply mode (BlendMode.MULTIPLY).
 */
public class MultiplyBlendFilter extends TwoInputFilter {
    public MultiplyBlendFilter() {
        super(BlendMode.MULTIPLY);
    }
}
