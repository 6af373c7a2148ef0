/*
 * Models the outcome of an availability check: either Available, a shared singleton, or
 * Unavailable carrying a suggested interval. CarAvailabilityEntity.checkAvailability produces
 * both.
 */
package app.booking;

import org.threeten.extra.Interval;

import app.util5.AppUtils;

public abstract class Availability {

    public static final class Unavailable extends Availability {
        public final org.threeten.extra.Interval suggestedInterval;

        public Unavailable(org.threeten.extra.Interval interval) {
            this.suggestedInterval = interval;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Unavailable(suggestedInterval=");
            builder.append(this.suggestedInterval);
            builder.append(")");
            return builder.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Unavailable)) {
                return false;
            }
            Unavailable unavailable = (Unavailable) obj;
            if (!AppUtils.objectsEqual(this.suggestedInterval,
                    unavailable.suggestedInterval)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // hashCode needs a non-null suggestedInterval and throws NullPointerException
            // otherwise.
            Interval interval = this.suggestedInterval;
            return interval.hashCode();
        }
    }

    public static final class Available extends Availability {
        /**
         * checkAvailability returns this instance. Available does not override equals, so equality
         * is identity and a separately constructed Available does not equal it; test with
         * instanceof instead.
         */
        public static final Availability.Available INSTANCE = new Availability.Available();

        public Available() {
        }
    }
}
