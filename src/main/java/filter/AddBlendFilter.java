package filter;

import android.graphics.BlendMode;

/**
 * Blends the second image over the photo in add mode (BlendMode.PLUS).
 */
public class AddBlendFilter extends TwoInputFilter {
    public AddBlendFilter() {
        super(BlendMode.PLUS);
    }
}
