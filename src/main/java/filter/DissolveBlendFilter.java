package filter;

/**
 * Dissolves the second image into the photo: mixes them by mix (0 photo only, 1 second only).
 */
public class DissolveBlendFilter extends TwoInputFilter {
    public float mix = 0.5f;

    @Override
    protected double blend(double base, double overlay) {
        return base + (overlay - base) * mix;
    }
}
