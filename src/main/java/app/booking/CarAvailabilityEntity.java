/*
 * Holds the intervals in which a car cannot be booked and answers queries against them.
 * checkAvailability turns a request into an Availability with a suggestion, withoutInterval builds
 * a reduced copy, and isAvailableAt tests one instant. List order matters, because the first
 * overlapping entry shapes the suggestion.
 */
package app.booking;

import java.time.Duration;
import java.time.Instant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.threeten.extra.Interval;

import app.util5.AppUtils;

public final class CarAvailabilityEntity {

    public final List<org.threeten.extra.Interval> unavailableIntervals;

    public CarAvailabilityEntity(List<Interval> unavailableIntervals) {
        this.unavailableIntervals = unavailableIntervals;
    }

    public final Availability checkAvailability(Interval interval) {
        AppUtils.checkParameterIsNotNull(interval, "interval");
        boolean overlaps = false;
        // The first pass only decides whether any entry overlaps; if none does, the shared
        // Available instance is returned.
        for (Interval unavailable : this.unavailableIntervals) {
            if (unavailable.overlaps(interval)) {
                overlaps = true;
                break;
            }
        }
        if (!overlaps) {
            return Availability.Available.INSTANCE;
        }
        Instant start = interval.getStart();
        Duration duration = interval.toDuration();
        Object found;
        // The second pass finds the first overlapping entry in list order. The first pass
        // guarantees it exists, so requireNotNull does not fail here.
        Iterator<Interval> it = this.unavailableIntervals.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (((Interval) found).overlaps(interval)) {
                break;
            }
        }
        AppUtils.requireNotNull(found);
        Interval blocking = (Interval) found;
        // Suggest the same length after the blocking interval, or cut the request short where it begins.
        if (blocking.contains(start)) {
            Instant blockingEnd = blocking.getEnd();
            // For a request of 10:00–12:00 blocked by 09:00–11:00, the suggestion is 11:00–13:00,
            // which keeps the two-hour length.
            interval = Interval.of(blockingEnd, blockingEnd.plus(duration));
        } else if (interval.contains(blocking.getStart())) {
            // For a request of 10:00–12:00 blocked by 11:00–14:00, the suggestion is 10:00–11:00.
            interval = Interval.of(start, blocking.getStart());
        }
        // If neither case applies, the requested interval itself is the suggestion; the suggestion
        // is not checked against the other entries.
        return new Availability.Unavailable(interval);
    }

    /**
     * Returns a new entity and leaves this one unchanged. Intervals that enclose the given interval
     * are left out.
     */
    public final CarAvailabilityEntity withoutInterval(Interval interval) {
        List<Interval> list = new ArrayList<>();
        for (Interval unavailable : this.unavailableIntervals) {
            // An entry equal to the given interval also encloses it, so that entry is removed as
            // well.
            if (!(unavailable.encloses(interval))) {
                list.add(unavailable);
            }
        }

        return new CarAvailabilityEntity(list);
    }

    public final boolean isAvailableAt(Instant instant) {
        for (Interval unavailable : this.unavailableIntervals) {
            // contains treats an interval's end as exclusive, so an instant equal to an entry's
            // end counts as available.
            if (unavailable.contains(instant)) {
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
