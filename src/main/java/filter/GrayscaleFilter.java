/*
 * Replaces each colour channel with one weighted sum of red, green and blue.
 */
package filter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Shows the image in grey by its luminance.
 */
public class GrayscaleFilter extends ImageFilter {
    @Override
    protected Bitmap draw(Bitmap source) {
        // The weights sum to 1, so white stays white; alpha is left as it is.
        float r = 0.2125f, g = 0.7154f, b = 0.0721f;
        return drawColorMatrix(source, new ColorMatrix(new float[]{
                r, g, b, 0, 0, r, g, b, 0, 0, r, g, b, 0, 0, 0, 0, 0, 1, 0}));
    }
}
