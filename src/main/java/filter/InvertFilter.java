/*
 * Inverts colours by drawing the photo through a fixed colour matrix with drawColorMatrix.
 */
package filter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Inverts every colour channel, as a negative.
 */
public class InvertFilter extends ImageFilter {
    @Override
    protected Bitmap draw(Bitmap source) {
        // Each channel becomes 255 minus itself, so 40 becomes 215; the last row keeps alpha.
        return drawColorMatrix(source, new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}));
    }
}
