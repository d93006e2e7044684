package filter;

import android.graphics.BlendMode;

/**
 * Blends the second image over the photo in hard light mode (BlendMode.HARD_LIGHT).
 */
public class HardLightBlendFilter extends TwoInputFilter {
    public HardLightBlendFilter() {
        super(BlendMode.HARD_LIGHT);
    }
}
