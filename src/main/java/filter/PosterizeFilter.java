package filter;

import android.graphics.Bitmap;

/**
 * Reduces every colour channel to colorLevels steps, like a poster print.
 */
public class PosterizeFilter extends ImageFilter {
    public int colorLevels = 10;

    @Override
    protected Bitmap draw(Bitmap source) {
        return mapChannels(source, channelTable(c -> Math.floor(c * colorLevels + 0.5) / colorLevels));
    }
}
