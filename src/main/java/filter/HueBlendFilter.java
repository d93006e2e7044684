package filter;

import android.graphics.BlendMode;

/**
 * Blends the second image over the photo in hue mode (BlendMode.HUE).
 */
public class HueBlendFilter extends TwoInputFilter {
    public HueBlendFilter() {
        super(BlendMode.HUE);
    }
}
