package filter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * White balance: a temperature above 5000 K warms the image, below cools it; tint above 0 turns it magenta, below green.
 */
public class WhiteBalanceFilter extends ImageFilter {
    public float temperature;
    public float tint;

    public WhiteBalanceFilter() {
        this(6500.0f, 0.0f);
    }

    public WhiteBalanceFilter(float temperature, float tint) {
        this.temperature = temperature;
        this.tint = tint;
    }

    @Override
    protected Bitmap draw(Bitmap source) {
        float warm = (temperature - 5000.0f) / 10000.0f;
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(1.0f + warm, 1.0f - tint / 10.0f, 1.0f - warm, 1.0f);
        return drawColorMatrix(source, matrix);
    }
}
