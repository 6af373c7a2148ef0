package app.booking;

import j$.time.Duration;
import j$.time.Instant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.threeten.extra.Interval;

import app.util5.AppUtils;

/**
 * Holds the intervals when the car is blocked. An empty list means always available.
 */
public final class CarAvailabilityEntity {

    public final List<org.threeten.extra.Interval> unavailableIntervals;

    public CarAvailabilityEntity(List<Interval> unavailableIntervals) {
        this.unavailableIntervals = unavailableIntervals;
    }

    /**
     * Returns Available.INSTANCE unless some unavailable interval matches the request. Otherwise
     * it returns Unavailable with a suggested interval.
     */
    public final Availability checkAvailability(Interval interval) {
        AppUtils.checkParameterIsNotNull(interval, "interval");
        boolean overlaps = false;
        for (Interval unavailable : this.unavailableIntervals) {
            if (unavailable.f(interval)) {
                overlaps = true;
                break;
            }
        }
        if (!overlaps) {
            return Availability.Available.INSTANCE;
        }
        Instant start = interval.d();
        Duration duration = interval.g();
        Object found;
        // Finds the same first match the loop above stopped at. requireNotNull holds only if the
        // list does not change between the two loops.
        Iterator<Interval> it = this.unavailableIntervals.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (((Interval) found).f(interval)) {
                break;
            }
        }
        AppUtils.requireNotNull(found);
        Interval blocking = (Interval) found;
        // Suggest the same length after the blocking interval, or cut the request short where it begins.
        if (blocking.a(start)) {
            Instant blockingEnd = blocking.c();
            // With a 2-hour request and blockingEnd at 11:00, the suggestion runs from 11:00 to
            // 13:00.
            interval = Interval.e(blockingEnd, blockingEnd.plus(duration));
        } else if (interval.a(blocking.d())) {
            interval = Interval.e(start, blocking.d());
        }
        // If neither branch applies, the suggestion is the request itself.
        return new Availability.Unavailable(interval);
    }

    /**
     * Returns a new entity and leaves this one unchanged. Intervals for which b(interval) holds
     * are left out.
     */
    public final CarAvailabilityEntity withoutInterval(Interval interval) {
        List<Interval> list = new ArrayList<>();
        for (Interval unavailable : this.unavailableIntervals) {
            if (!(unavailable.b(interval))) {
                list.add(unavailable);
            }
        }

        return new CarAvailabilityEntity(list);
    }

    /**
     * Returns true for an empty list.
     */
    public final boolean isAvailableAt(Instant instant) {
        for (Interval unavailable : this.unavailableIntervals) {
            if (unavailable.a(instant)) {
                return false;
            }
        }
        return true;
    }


    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CarAvailabilityEntity(unavailableIntervals=");
        builder.append(this.unavailableIntervals);
        builder.append(")");
        return builder.toString();
    }


    @Override
    public final int hashCode() {
        return this.unavailableIntervals.hashCode();
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarAvailabilityEntity)) {
            return false;
        }
        CarAvailabilityEntity other = (CarAvailabilityEntity) obj;
        if (!AppUtils.objectsEqual(this.unavailableIntervals, other.unavailableIntervals)) {
            return false;
        }
        return true;
    }
}
