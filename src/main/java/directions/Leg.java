/*
 * Value object for one leg of a route, combining a Distance and a Duration2; equality and hashing
 * compare both parts by value.
 */
package directions;

import app.util5.AppUtils;

/**
 * Represents a leg (segment) in a direction route
 */
public final class Leg {
    public final Distance distance;
    public final Duration2 duration;

    /**
     * Neither argument is checked for null here, but hashCode dereferences both fields, so callers
     * must pass non-null values.
     */
    public Leg(Distance distance, Duration2 duration) {
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final String toString() {
        StringBuilder sb = android.support.v4.media.c_2.e("Leg(distance=");
        sb.append(this.distance).append(", duration=")
                .append(this.duration).append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Leg)) {
            return false;
        }

        Leg leg = (Leg) object;

        if (!AppUtils.objectsEqual(distance, leg.distance)) {
            return false;
        }

        if (!AppUtils.objectsEqual(duration, leg.duration)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Result is the distance hash * 31 + the duration hash, so the order of the two parts
        // affects the value.
        int result = distance.hashCode();
        result = result * 31;
        result = result + duration.hashCode();
        return result;
    }
}
