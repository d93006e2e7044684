package filter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Colour saturation: 0 is grey, 1 leaves the image as it was, above 1 is more colourful.
 */
public class SaturationFilter extends ImageFilter {
    public float saturation;

    public SaturationFilter() {
        this(1.5f);
    }

    public SaturationFilter(float saturation) {
        this.saturation = saturation;
    }

    @Override
    protected Bitmap draw(Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return drawColorMatrix(source, matrix);
    }
}
