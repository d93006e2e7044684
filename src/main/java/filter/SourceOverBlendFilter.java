package filter;

import android.graphics.BlendMode;

/**
 * Blends the second image over the photo in source over mode (BlendMode.SRC_OVER).
 */
public class SourceOverBlendFilter extends TwoInputFilter {
    public SourceOverBlendFilter() {
        super(BlendMode.SRC_OVER);
    }
}
