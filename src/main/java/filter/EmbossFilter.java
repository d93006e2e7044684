package filter;

/**
 * Embosses the image: a 3x3 kernel that lights edges from the bottom right by intensity.
 */
public class EmbossFilter extends ThreeByThreeConvolutionFilter {
    public EmbossFilter() {
        this(1.0f);
    }

    public EmbossFilter(float intensity) {
        convolutionKernel = new float[]{-2.0f * intensity, -intensity, 0.0f, -intensity, 1.0f, intensity,
                0.0f, intensity, 2.0f * intensity};
    }
}
