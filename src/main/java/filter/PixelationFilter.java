package filter;

import android.graphics.Bitmap;

/**
 * Shows the image as blocks of pixel by pixel, each one colour.
 */
public class PixelationFilter extends ImageFilter {
    public float pixel = 10.0f;

    @Override
    protected Bitmap draw(Bitmap source) {
        int width = source.getWidth(), height = source.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(width / pixel)),
                Math.max(1, Math.round(height / pixel)), false);
        return Bitmap.createScaledBitmap(small, width, height, false).copy(Bitmap.Config.ARGB_8888, true);
    }
}
