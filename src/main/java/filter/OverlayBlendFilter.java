package filter;

import android.graphics.BlendMode;

/**
 * Blends the second image over the photo in overlay mode (BlendMode.OVERLAY).
 */
public class OverlayBlendFilter extends TwoInputFilter {
    public OverlayBlendFilter() {
        super(BlendMode.OVERLAY);
    }
}
