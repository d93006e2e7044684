package filter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Adds brightness (-1..1) to every colour channel; 0 leaves the image as it was.
 */
public class BrightnessFilter extends ImageFilter {
    public float brightness;

    public BrightnessFilter() {
        this(0.2f);
    }

    public BrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected Bitmap draw(Bitmap source) {
        float t = 255.0f * brightness;
        return drawColorMatrix(source, new ColorMatrix(new float[]{
                1, 0, 0, 0, t, 0, 1, 0, 0, t, 0, 0, 1, 0, t, 0, 0, 0, 1, 0}));
    }
}
