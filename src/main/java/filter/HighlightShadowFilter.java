package filter;

import android.graphics.Bitmap;

/**
 * Lightens the shadows (shadows 0..1, 0 leaves them) and darkens the highlights (highlights 0..1,
 * 1 leaves them), scaling each pixel by its new luminance.
 */
public class HighlightShadowFilter extends ImageFilter {
    public float shadows = 0.5f;
    public float highlights = 0.7f;

    @Override
    protected Bitmap draw(Bitmap source) {
        final double s = 1.0 / (shadows + 1.0), h = 1.0 / (2.0 - highlights);
        return mapPixels(source, c -> {
            double l = luminance(c);
            if (l <= 0.0) {
                return c;
            }
            double shadow = Math.max(0.0, Math.min(1.0, Math.pow(l, s) - 0.76 * Math.pow(l, 2 * s) - l));
            double highlight = Math.max(-1.0, Math.min(0.0,
                    1.0 - (Math.pow(1.0 - l, h) - 0.8 * Math.pow(1.0 - l, 2 * h)) - l));
            double k = (l + shadow + highlight) / l;
            return argb(c >>> 24, value(c, 16) * k, value(c, 8) * k, value(c, 0) * k);
        });
    }
}
