/*
 * Value object for one route: an ordered list of Leg values plus the route's OverviewPolyline.
 * Equality and hashing compare both by value, so routes with the same legs in the same order and
 * the same points string are equal.
 */
package directions;

import java.util.List;

import app.util5.AppUtils;

/**
 * Represents a route made of legs, with its overview polyline
 */
public final class Route {
    public final List<Leg> legs;
    public final OverviewPolyline overviewPolyline;

    /**
     * Neither argument is checked for null, but hashCode dereferences both, so both must be
     * non-null.
     */
    public Route(List<Leg> legs, OverviewPolyline overviewPolyline) {
        this.legs = legs;
        this.overviewPolyline = overviewPolyline;
    }

    @Override
    public final String toString() {
        StringBuilder sb = android.support.v4.media.c_2.e("Route(legs=");
        sb.append(this.legs).append(", overviewPolyline=")
                .append(this.overviewPolyline).append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Route)) {
            return false;
        }

        Route data = (Route) object;

        if (!AppUtils.objectsEqual(legs, data.legs)) {
            return false;
        }

        if (!AppUtils.objectsEqual(overviewPolyline, data.overviewPolyline)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Leg order matters because the List hash is order-sensitive.
        int result = legs.hashCode();
        result = result * 31;
        result = result + overviewPolyline.hashCode();
        return result;
    }
}
