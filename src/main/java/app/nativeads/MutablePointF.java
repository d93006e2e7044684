/*
 * A final PointF subclass that adds nothing; here it serves as a mutable two-float vector.
 */
package app.nativeads;

import android.graphics.PointF;

public final class MutablePointF extends PointF
{
}
