package filter;

import android.graphics.Bitmap;

/**
 * Shows the image in one colour: its luminance overlaid on color (r, g, b, a in 0..1), mixed with
 * the original by intensity.
 */
public class MonochromeFilter extends ImageFilter {
    public float[] color;
    public float intensity = 1.0f;

    public MonochromeFilter(float[] color) {
        this.color = color;
    }

    @Override
    protected Bitmap draw(Bitmap source) {
        return mapPixels(source, c -> {
            double l = luminance(c), i = intensity;
            double[] out = new double[3];
            for (int k = 0; k < 3; k++) {
                double m = l < 0.5 ? 2.0 * l * color[k] : 1.0 - 2.0 * (1.0 - l) * (1.0 - color[k]);
                out[k] = value(c, 16 - 8 * k) * (1.0 - i) + m * i;
            }
            return argb(c >>> 24, out[0], out[1], out[2]);
        });
    }
}
