package filter;

import android.graphics.Bitmap;

/**
 * Sharpens edges by sharpness (0 leaves the image as it was); the uniform at sharpnessLocation
 * wins over the field once set.
 */
public class SharpenFilter extends ImageFilter {
    public float sharpness;
    /** Location of the sharpness uniform. */
    public int sharpnessLocation;

    @Override
    protected Bitmap draw(Bitmap source) {
        float s = getUniform(sharpnessLocation, new float[]{sharpness})[0];
        return ThreeByThreeConvolutionFilter.convolve(source, new float[]{0.0f, -s, 0.0f, -s, 1.0f + 4.0f * s, -s, 0.0f, -s, 0.0f});
    }
}
