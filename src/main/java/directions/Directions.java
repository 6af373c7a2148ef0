/*
 * Immutable holder for a directions result: a list of Route objects compared by value. Two results
 * are equal when their route lists are equal element by element, in order.
 */
package directions;

import androidx.lifecycle.j0_2;

import java.util.List;

import app.util5.AppUtils;

/**
 * Data class holding the routes of a directions result
 */
public final class Directions {
    public final List<Route> routes;

    public Directions(List<Route> routes) {
        this.routes = routes;
    }

    @Override
    public final String toString() {
        return j0_2.d(android.support.v4.media.c_2.e("Directions(routes="), routes, ')');
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Directions)) {
            return false;
        }

        Directions directions = (Directions) object;

        if (!AppUtils.objectsEqual(routes, directions.routes)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Follows the List hashCode contract, so the result depends on each Route's hashCode and
        // on the order of the routes.
        return routes.hashCode();
    }
}
