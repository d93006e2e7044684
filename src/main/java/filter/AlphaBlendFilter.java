package filter;

/**
 * Mixes the second image into the photo by its own alpha times mix.
 */
public class AlphaBlendFilter extends TwoInputFilter {
    public float mix = 0.5f;

    @Override
    protected int blend(int base, int overlay) {
        double a = (overlay >>> 24) / 255.0 * mix;
        return argb(base >>> 24, value(base, 16) + (value(overlay, 16) - value(base, 16)) * a,
                value(base, 8) + (value(overlay, 8) - value(base, 8)) * a, value(base, 0) + (value(overlay, 0) - value(base, 0)) * a);
    }
}
