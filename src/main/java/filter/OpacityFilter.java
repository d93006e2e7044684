package filter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Multiplies the alpha of every pixel by opacity; 1.0 leaves the image as it was.
 */
public class OpacityFilter extends ImageFilter {
    public float opacity = 0.5f;

    @Override
    protected Bitmap draw(Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(1.0f, 1.0f, 1.0f, opacity);
        return drawColorMatrix(source, matrix);
    }
}
