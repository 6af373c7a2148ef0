/*
 * Wraps a single Car as a dashboard list entry; toString, equality and hashing are all derived
 * from that car alone, so two entries built from equal cars are interchangeable.
 */
package app.dashboard.adapters;

import app.util5.AppUtils;
import com.cyrelio.sharedmodels.dashboard.Car;

public final class CarDashboardItem {
    public CarDashboardItem(Car car) {
        // The parameter check runs before assignment, and hashCode later calls car.hashCode()
        // without a null guard.
        AppUtils.checkParameterIsNotNull(car, "car");
        this.car = car;
    }

    public final Car car;

    @Override
    public final String toString() {
        return android.support.v4.media.c_2.e("CarDashboardItem(car=").append(car).append(')').toString();
    }

    @Override
    public final int hashCode() {
        return car.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CarDashboardItem)) {
            return false;
        }
        CarDashboardItem item = (CarDashboardItem) other;
        if (!AppUtils.areEqual(car, item.car)) {
            return false;
        }
        return true;
    }
}
