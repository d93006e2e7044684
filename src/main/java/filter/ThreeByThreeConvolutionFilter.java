package filter;

import android.graphics.Bitmap;

/**
 * Convolves the colour channels with a 3x3 kernel (three rows of three, top row first); the
 * kernel uniform at kernelLocation wins over the convolutionKernel field once set.
 */
public class ThreeByThreeConvolutionFilter extends ImageFilter {
    public float[] convolutionKernel = {0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f};
    /** Location of the kernel uniform. */
    public int kernelLocation;

    @Override
    protected Bitmap draw(Bitmap source) {
        return convolve(source, getUniform(kernelLocation, convolutionKernel));
    }

    /** Convolves r, g and b with kernel, repeating the edge pixels and keeping alpha. */
    static Bitmap convolve(Bitmap source, float[] kernel) {
        int width = source.getWidth(), height = source.getHeight();
        int[] in = pixels(source), out = new int[in.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double r = 0, g = 0, b = 0;
                for (int k = 0; k < 9; k++) {
                    int sx = Math.max(0, Math.min(width - 1, x + k % 3 - 1));
                    int sy = Math.max(0, Math.min(height - 1, y + k / 3 - 1));
                    int c = in[sy * width + sx];
                    r += kernel[k] * value(c, 16);
                    g += kernel[k] * value(c, 8);
                    b += kernel[k] * value(c, 0);
                }
                out[y * width + x] = argb(in[y * width + x] >>> 24, r, g, b);
            }
        }
        return toBitmap(out, width, height);
    }
}
