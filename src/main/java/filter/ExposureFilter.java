package filter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Exposure in stops: colours are multiplied by 2^exposure; 0 leaves the image as it was.
 */
public class ExposureFilter extends ImageFilter {
    public float exposure = 0.5f;

    @Override
    protected Bitmap draw(Bitmap source) {
        float s = (float) Math.pow(2.0, exposure);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(s, s, s, 1.0f);
        return drawColorMatrix(source, matrix);
    }
}
