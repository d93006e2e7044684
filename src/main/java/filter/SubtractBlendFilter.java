package filter;

/**
 * Subtracts the second image from the photo, channel by channel.
 */
public class SubtractBlendFilter extends TwoInputFilter {
    @Override
    protected double blend(double base, double overlay) {
        return base - overlay;
    }
}
