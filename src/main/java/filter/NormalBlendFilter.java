package filter;

import android.graphics.BlendMode;

/**
 * Blends the second image over the photo in normal mode (BlendMode.SRC_OVER).
 */
public class NormalBlendFilter extends TwoInputFilter {
    public NormalBlendFilter() {
        super(BlendMode.SRC_OVER);
    }
}
