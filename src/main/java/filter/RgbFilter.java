package filter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Multiplies the red, green and blue channels by their own factors; 1.0 each leaves the image as it was.
 */
public class RgbFilter extends ImageFilter {
    public float red, green, blue;

    public RgbFilter() {
        this(1.2f, 1.0f, 0.8f);
    }

    public RgbFilter(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    protected Bitmap draw(Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(red, green, blue, 1.0f);
        return drawColorMatrix(source, matrix);
    }
}
