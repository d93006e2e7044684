/*
 * Computes luminance once per pixel, then derives each output pixel from its 3x3 luminance
 * neighbourhood.
 */
package filter;

import android.graphics.Bitmap;

/**
 * The edge step of the sample filter group: Sobel edge detection on luminance, bright edges on
 * black, scaled by edgeStrength.
 */
public class GroupEffectFilter extends ImageFilter {
    public float edgeStrength = 1.0f;

    @Override
    protected Bitmap draw(Bitmap source) {
        int width = source.getWidth(), height = source.getHeight();
        int[] in = pixels(source), out = new int[in.length];
        float[] l = new float[in.length];
        for (int i = 0; i < in.length; i++) {
            l[i] = luminance(in[i]);
        }
        for (int y = 0; y < height; y++) {
            // Border rows and columns are clamped, so edge pixels reuse their own row or column
            // instead of reading outside the image.
            int up = Math.max(0, y - 1) * width, row = y * width, down = Math.min(height - 1, y + 1) * width;
            for (int x = 0; x < width; x++) {
                int left = Math.max(0, x - 1), right = Math.min(width - 1, x + 1);
                double gx = l[up + right] + 2 * l[row + right] + l[down + right] - l[up + left] - 2 * l[row + left] - l[down + left];
                double gy = l[down + left] + 2 * l[down + x] + l[down + right] - l[up + left] - 2 * l[up + x] - l[up + right];
                // A flat area gives gx = gy = 0 and turns black; a sharper luminance step gives a
                // brighter grey.
                double e = Math.sqrt(gx * gx + gy * gy) * edgeStrength;
                // The source pixel's alpha is kept.
                out[row + x] = argb(in[row + x] >>> 24, e, e, e);
            }
        }
        return toBitmap(out, width, height);
    }
}
