package filter;

import android.graphics.Bitmap;

/**
 * Raises every colour channel to the power gamma: above 1 darkens the mid tones, below 1 lightens
 * them.
 */
public class GammaFilter extends ImageFilter {
    public float gamma = 1.2f;

    @Override
    protected Bitmap draw(Bitmap source) {
        return mapChannels(source, channelTable(c -> Math.pow(c, gamma)));
    }
}
