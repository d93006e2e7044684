package filter;

import android.graphics.Bitmap;
import android.graphics.PointF;

/**
 * Maps every colour channel through a smooth curve through the control points (0..1, sorted by
 * x); the default is a gentle S curve that deepens shadows and brightens highlights.
 */
public class ToneCurveFilter extends ImageFilter {
    public PointF[] rgbCompositeControlPoints = {new PointF(0.0f, 0.0f), new PointF(0.25f, 0.18f),
            new PointF(0.5f, 0.5f), new PointF(0.75f, 0.82f), new PointF(1.0f, 1.0f)};

    @Override
    protected Bitmap draw(Bitmap source) {
        return mapChannels(source, channelTable(this::curve));
    }

    /** Catmull-Rom (cubic Hermite) interpolation between the control points around x. */
    private double curve(double x) {
        PointF[] p = rgbCompositeControlPoints;
        int i = 0;
        while (i < p.length - 2 && x > p[i + 1].x) {
            i++;
        }
        PointF p0 = p[Math.max(i - 1, 0)], p1 = p[i], p2 = p[i + 1], p3 = p[Math.min(i + 2, p.length - 1)];
        double dx = p2.x - p1.x, t = (x - p1.x) / dx;
        double m1 = (p2.y - p0.y) / (p2.x - p0.x) * dx, m2 = (p3.y - p1.y) / (p3.x - p1.x) * dx;
        double t2 = t * t, t3 = t2 * t;
        return (2 * t3 - 3 * t2 + 1) * p1.y + (t3 - 2 * t2 + t) * m1 + (3 * t2 - 2 * t3) * p2.y + (t3 - t2) * m2;
    }
}
