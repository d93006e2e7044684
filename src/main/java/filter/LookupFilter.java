package filter;

import android.graphics.Bitmap;

/**
 * Maps every colour through the second image as a lookup table: 8x8 tiles of 64x64 (on a
 * 512x512 image, any size scales), blue picks the tile, red and green the place in it; neighbour
 * tiles are mixed by the fraction of blue, and the result is mixed with the photo by intensity.
 */
public class LookupFilter extends TwoInputFilter {
    public float intensity = 1.0f;

    @Override
    protected Bitmap draw(Bitmap source) {
        final int width = bitmap.getWidth(), height = bitmap.getHeight();
        final int[] table = pixels(bitmap);
        return mapPixels(source, c -> {
            double r = value(c, 16), g = value(c, 8), blue = value(c, 0) * 63.0;
            int low = table[tablePixel((int) Math.floor(blue), r, g, width, height)];
            int high = table[tablePixel((int) Math.ceil(blue), r, g, width, height)];
            double f = blue - Math.floor(blue);
            double[] out = new double[3];
            for (int k = 0; k < 3; k++) {
                int shift = 16 - 8 * k;
                double mapped = value(low, shift) * (1.0 - f) + value(high, shift) * f;
                out[k] = value(c, shift) + (mapped - value(c, shift)) * intensity;
            }
            return argb(c >>> 24, out[0], out[1], out[2]);
        });
    }

    /** Index in the table of the pixel for red and green in tile number quad. */
    private static int tablePixel(int quad, double r, double g, int width, int height) {
        double x = (quad % 8) * 0.125 + 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * r;
        double y = (quad / 8) * 0.125 + 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * g;
        return Math.min(height - 1, (int) (y * height)) * width + Math.min(width - 1, (int) (x * width));
    }
}
