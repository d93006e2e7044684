/*
 * Fades each pixel towards vignetteColor by its distance from vignetteCenter. The pixels are read
 * into an array and blended in place with a smoothstep weight, then written into a new bitmap.
 * Alpha is kept.
 */
package filter;

import android.graphics.Bitmap;
import android.graphics.PointF;

/**
 * Fades the image towards vignetteColor (r, g, b in 0..1) from vignetteStart to vignetteEnd, as
 * distances from vignetteCenter in 0..1 image coordinates.
 */
public class VignetteFilter extends ImageFilter {
    public PointF vignetteCenter;
    public float[] vignetteColor;
    public float vignetteStart;
    public float vignetteEnd;

    public VignetteFilter(PointF center, float[] color) {
        this(center, color, 0.3f, 0.75f);
    }

    public VignetteFilter(PointF center, float[] color, float start, float end) {
        this.vignetteCenter = center;
        this.vignetteColor = color;
        this.vignetteStart = start;
        this.vignetteEnd = end;
    }

    @Override
    protected Bitmap draw(Bitmap source) {
        int width = source.getWidth(), height = source.getHeight();
        int[] pixels = pixels(source);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixel centres are scaled by width and height separately, so on a non-square
                // image the faded ring is stretched in pixels.
                double dx = (x + 0.5) / width - vignetteCenter.x, dy = (y + 0.5) / height - vignetteCenter.y;
                // t is 0 inside vignetteStart and 1 beyond vignetteEnd; with start 0.3 and end
                // 0.75, a distance of 0.525 gives t 0.5.
                double t = Math.max(0.0, Math.min(1.0,
                        (Math.sqrt(dx * dx + dy * dy) - vignetteStart) / (vignetteEnd - vignetteStart)));
                // Smoothstep eases both ends: t 0.5 gives p 0.5, and t 0.25 gives 0.15625.
                double p = t * t * (3.0 - 2.0 * t);
                int c = pixels[y * width + x];
                // A p of 0 keeps the pixel, and a p of 1 replaces r, g and b with vignetteColor.
                pixels[y * width + x] = argb(c >>> 24, value(c, 16) + (vignetteColor[0] - value(c, 16)) * p,
                        value(c, 8) + (vignetteColor[1] - value(c, 8)) * p, value(c, 0) + (vignetteColor[2] - value(c, 0)) * p);
            }
        }
        return toBitmap(pixels, width, height);
    }
}
