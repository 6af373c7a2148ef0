package kotlin.jvm.internal;

import android.graphics.PointF;

/**
 * The point at a distance and an angle (degrees, clockwise on screen) from an origin, as R8 named the helper for
 * CalloutView's arrow.
 */
public final class m_2 {

    private m_2() {
    }

    public static void h(float length, float angleDegrees, PointF origin, PointF out) {
        double radians = Math.toRadians(angleDegrees);
        out.x = (float) (origin.x + length * Math.cos(radians));
        out.y = (float) (origin.y + length * Math.sin(radians));
    }
}
