package filter;

import android.graphics.BlendMode;

/**
 * Blends the second image over the photo in color mode (BlendMode.COLOR).
 */
public class ColorBlendFilter extends TwoInputFilter {
    public ColorBlendFilter() {
        super(BlendMode.COLOR);
    }
}
