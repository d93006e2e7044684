/*
 * Rotates every hue by building a colour matrix from the cosine and sine of hue, then drawing the
 * photo through it with drawColorMatrix into a new bitmap; alpha is unchanged.
 */
package filter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Turns every hue round the colour wheel by hue degrees, keeping luminance.
 */
public class HueFilter extends ImageFilter {
    public float hue = 90.0f;

    @Override
    protected Bitmap draw(Bitmap source) {
        double a = Math.toRadians(hue);
        float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
        // At hue 0, cos is 1 and sin is 0, so each row reduces to the identity and the image stays
        // as it was.
        return drawColorMatrix(source, new ColorMatrix(new float[]{
                0.213f + cos * 0.787f - sin * 0.213f, 0.715f - cos * 0.715f - sin * 0.715f, 0.072f - cos * 0.072f + sin * 0.928f, 0, 0,
                0.213f - cos * 0.213f + sin * 0.143f, 0.715f + cos * 0.285f + sin * 0.140f, 0.072f - cos * 0.072f - sin * 0.283f, 0, 0,
                0.213f - cos * 0.213f - sin * 0.787f, 0.715f - cos * 0.715f + sin * 0.715f, 0.072f + cos * 0.928f + sin * 0.072f, 0, 0,
                0, 0, 0, 1, 0}));
    }
}
