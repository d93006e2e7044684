package filter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Scales colours away from mid grey; 1.0 leaves the image as it was.
 */
public class ContrastFilter extends ImageFilter {
    public float contrast;

    public ContrastFilter() {
        this(1.2f);
    }

    public ContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected Bitmap draw(Bitmap source) {
        float c = contrast, t = 127.5f * (1.0f - c);
        return drawColorMatrix(source, new ColorMatrix(new float[]{
                c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0}));
    }
}
