package filter;

/**
 * Chroma key: where the photo's colour is near colorToReplace (green by default, within
 * thresholdSensitivity plus smoothing in chroma), the second image shows instead.
 */
public class ChromaKeyBlendFilter extends TwoInputFilter {
    public float[] colorToReplace = {0.0f, 1.0f, 0.0f};
    public float thresholdSensitivity = 0.3f;
    public float smoothing = 0.1f;

    @Override
    protected int blend(int base, int overlay) {
        float[] key = colorToReplace;
        double keyY = 0.2989 * key[0] + 0.5866 * key[1] + 0.1145 * key[2];
        double r = value(base, 16), g = value(base, 8), b = value(base, 0);
        double y = 0.2989 * r + 0.5866 * g + 0.1145 * b;
        double dCr = 0.7132 * (r - y) - 0.7132 * (key[0] - keyY), dCb = 0.5647 * (b - y) - 0.5647 * (key[2] - keyY);
        double t = Math.max(0.0, Math.min(1.0, (Math.sqrt(dCr * dCr + dCb * dCb) - thresholdSensitivity) / smoothing));
        double k = 1.0 - t * t * (3.0 - 2.0 * t);
        return argb(base >>> 24, r + (value(overlay, 16) - r) * k, g + (value(overlay, 8) - g) * k,
                b + (value(overlay, 0) - b) * k);
    }
}
