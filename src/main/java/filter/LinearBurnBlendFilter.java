package filter;

/**
 * Linear burn: the sum of the photo and the second image less one, channel by channel.
 */
public class LinearBurnBlendFilter extends TwoInputFilter {
    @Override
    protected double blend(double base, double overlay) {
        return base + overlay - 1.0;
    }
}
