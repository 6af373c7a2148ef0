/*
 * Value object wrapping the points string of a route's overview polyline; equality and hashing
 * both defer to that string.
 */
package directions;

import androidx.camera.camera2.internal.u_2;

import app.util5.AppUtils;

/**
 * Represents the overview polyline for a route
 */
public final class OverviewPolyline {
    public final String points;

    public OverviewPolyline(String points) {
        // The string must be non-null, since hashCode calls points.hashCode() directly.
        AppUtils.checkParameterIsNotNull(points, "points");
        this.points = points;
    }

    @Override
    public final String toString() {
        return u_2.d(android.support.v4.media.c_2.e("OverviewPolyline(points="), this.points, ')');
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OverviewPolyline)) {
            return false;
        }

        OverviewPolyline polyline = (OverviewPolyline) object;

        if (!AppUtils.objectsEqual(points, polyline.points)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Two polylines with identical points strings always hash alike, which keeps hashing
        // consistent with equals.
        return points.hashCode();
    }
}
