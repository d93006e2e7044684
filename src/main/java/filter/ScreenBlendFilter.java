package filter;

import android.graphics.BlendMode;

/**
 * Blends the second image over the photo in screen mode (BlendMode.SCREEN).
 */
public class ScreenBlendFilter extends TwoInputFilter {
    public ScreenBlendFilter() {
        super(BlendMode.SCREEN);
    }
}
