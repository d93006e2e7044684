package filter;

import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A filter with a second input image, stretched over the first. A blend filter draws it over the
 * photo with its BlendMode, or, for modes Android has none for, mixes the two pixel by pixel in
 * blend.
 */
public class TwoInputFilter extends ImageFilter {
    public Bitmap bitmap;
    private final BlendMode blendMode;

    public TwoInputFilter() {
        this(null);
    }

    protected TwoInputFilter(BlendMode blendMode) {
        this.blendMode = blendMode;
    }

    /** Sets the second input image. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected Bitmap draw(Bitmap source) {
        Bitmap result = super.draw(source);
        int width = result.getWidth(), height = result.getHeight();
        if (blendMode != null) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setBlendMode(blendMode);
            new Canvas(result).drawBitmap(bitmap, null, new Rect(0, 0, width, height), paint);
            return result;
        }
        int[] base = pixels(result);
        int[] overlay = pixels(Bitmap.createScaledBitmap(bitmap, width, height, true));
        for (int i = 0; i < base.length; i++) {
            base[i] = blend(base[i], overlay[i]);
        }
        return toBitmap(base, width, height);
    }

    /** One pixel of the result from the photo's pixel and the second input's; by channel here. */
    protected int blend(int base, int overlay) {
        return argb(base >>> 24, blend(value(base, 16), value(overlay, 16)),
                blend(value(base, 8), value(overlay, 8)), blend(value(base, 0), value(overlay, 0)));
    }

    /** One colour channel of the result (0..1); this plain filter keeps the photo's. */
    protected double blend(double base, double overlay) {
        return base;
    }
}
