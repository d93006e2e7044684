package filter;

/**
 * Divides the photo by the second image, channel by channel (a black channel gives white).
 */
public class DivideBlendFilter extends TwoInputFilter {
    @Override
    protected double blend(double base, double overlay) {
        return overlay > 0.0 ? base / overlay : 1.0;
    }
}
