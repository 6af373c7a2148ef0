/*
 * Holds one customer's subscription record: its dates, its card-slot flag and its
 * SubscriptionType. getState turns the dates into one of three SubscriptionState results, judged
 * against the current clock. The rest is value equality, hashing and Parcel transfer. The field
 * order in writeToParcel must match the argument order in CREATOR exactly.
 */
package com.cyrelio.sharedmodels.subscription;

import static app.util5.AppUtils.objectsEqual;
import static app.util5.AppUtils.requireNotNull;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.time.Instant;

import org.threeten.extra.Interval;

public final class Subscription implements Parcelable {
    final public @NonNull String id;
    final public int customerId;
    final public boolean hasAvailableCardSlot;
    final public @Nullable Instant startDate;
    final public @Nullable Instant endDate;
    final public @NonNull Instant firstPossibleEndDate;
    final public @NonNull Instant firstPossibleChangeDate;
    final public @NonNull SubscriptionType type;

    public Subscription(@NonNull String id, int customerId, boolean hasAvailableCardSlot, @Nullable Instant startDate, @Nullable Instant endDate, @NonNull Instant firstPossibleEndDate, @NonNull Instant firstPossibleChangeDate, @NonNull SubscriptionType type) {
        this.id = id;
        this.customerId = customerId;
        this.hasAvailableCardSlot = hasAvailableCardSlot;
        this.startDate = startDate;
        this.endDate = endDate;
        this.firstPossibleEndDate = firstPossibleEndDate;
        this.firstPossibleChangeDate = firstPossibleChangeDate;
        this.type = type;
    }

    /**
     * The result depends on the clock. The same object can report PendingActivation, then
     * ActiveState, then InactiveState as time passes.
     */
    public @NonNull SubscriptionState getState() {
        // A start date in the future with an end date set does not take this branch. It reaches
        // the interval check, which fails because now lies before the start, so it yields
        // InactiveState.
        if(this.startDate == null || (this.startDate.isAfter(Instant.now()) && this.endDate == null)) {
            return new SubscriptionState.PendingActivation(this.startDate);
        } else {
            // A missing end date becomes Instant.MAX, which makes the period open-ended. For
            // example, a start in the past with no end always counts as active.
            Instant endDate = this.endDate != null ? this.endDate : Instant.MAX;
            // Interval.of throws if the end is before the start, so an endDate earlier than
            // startDate fails here.
            Interval subscriptionPeriod = Interval.of(this.startDate, endDate);
            // Interval.contains treats the start as inclusive and the end as exclusive. At exactly
            // endDate, the subscription is already inactive.
            boolean activeSubscription = subscriptionPeriod.contains(Instant.now());
            if(activeSubscription) {
                return new SubscriptionState.ActiveState(this.startDate, this.endDate);
            } else {
                // endDate cannot be null here. With a null end the period runs to Instant.MAX, and
                // a start that is not after now always contains now, so that case returns
                // ActiveState above.
                requireNotNull(this.endDate);
                return new SubscriptionState.InactiveState(this.startDate, this.endDate);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Subscription)) return false;
        Subscription other = (Subscription) obj;
        return objectsEqual(this.id, other.id)
            && this.customerId == other.customerId
            && this.hasAvailableCardSlot == other.hasAvailableCardSlot
            && objectsEqual(this.startDate, other.startDate)
            && objectsEqual(this.endDate, other.endDate)
            && objectsEqual(this.firstPossibleEndDate, other.firstPossibleEndDate)
            && objectsEqual(this.firstPossibleChangeDate, other.firstPossibleChangeDate)
            && objectsEqual(this.type, other.type);
    }

    @Override
    public int hashCode() {
        // Each nullable date adds 0 when absent, which matches the null-aware equality in equals.
        int result = id.hashCode();
        result = 31 * result + customerId;
        result = 31 * result + (hasAvailableCardSlot ? 1 : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + firstPossibleEndDate.hashCode();
        result = 31 * result + firstPossibleChangeDate.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "Subscription(id=" + id + ", customerId=" + customerId + ", hasAvailableCardSlot=" + hasAvailableCardSlot + ", startDate=" + startDate + ", endDate=" + endDate + ", firstPossibleEndDate=" + firstPossibleEndDate + ", firstPossibleChangeDate=" + firstPossibleChangeDate + ", type=" + type + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // The write order here must match the constructor argument order read back in CREATOR.
        out.writeString(this.id);
        out.writeInt(this.customerId);
        // The boolean travels as the int 1 or 0, and CREATOR reads any non-zero value as true.
        out.writeInt(this.hasAvailableCardSlot ? 1 : 0);
        // The dates go through Java serialization, which also carries a null start or end date.
        out.writeSerializable(this.startDate);
        out.writeSerializable(this.endDate);
        out.writeSerializable(this.firstPossibleEndDate);
        out.writeSerializable(this.firstPossibleChangeDate);
        this.type.writeToParcel(out, flags);
    }

    public static final Parcelable.Creator<Subscription> CREATOR = new Parcelable.Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(@NonNull Parcel in) {
            // The arguments are evaluated from left to right, which is what keeps each read
            // aligned with the write order above.
            return new Subscription(in.readString(), in.readInt(), in.readInt() != 0, (Instant)in.readSerializable(), (Instant)in.readSerializable(), (Instant)in.readSerializable(), (Instant)in.readSerializable(), SubscriptionType.CREATOR.createFromParcel(in));
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };

    /**
     * These are the possible results of getState. Callers tell them apart by their concrete
     * subclass.
     */
    public static abstract class SubscriptionState {

        /**
         * A null endDate means the subscription has no end date.
         */
        public static final class ActiveState extends SubscriptionState {
            final public @NonNull Instant startDate;
            final public @Nullable Instant endDate;

            public ActiveState(@NonNull Instant startDate, @Nullable Instant endDate) {
                this.startDate = startDate;
                this.endDate = endDate;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof ActiveState)) return false;
                ActiveState other = (ActiveState) obj;
                return objectsEqual(this.startDate, other.startDate)
                        && objectsEqual(this.endDate, other.endDate);
            }

            @Override
            public int hashCode() {
                int result = startDate.hashCode();
                result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
                return result;
            }

            @NonNull
            @Override
            public String toString() {
                return "Active(startDate=" + startDate + ", endDate=" + endDate + ')';
            }
        }

        /**
         * Both dates are always set here, because getState only builds this state once it has
         * shown that endDate is non-null.
         */
        public static final class InactiveState extends SubscriptionState {
            final public @NonNull Instant startDate;
            final public @NonNull Instant endDate;

            public InactiveState(@NonNull Instant startDate, @NonNull Instant endDate) {
                this.startDate = startDate;
                this.endDate = endDate;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof InactiveState)) return false;
                InactiveState other = (InactiveState) obj;
                return objectsEqual(this.startDate, other.startDate)
                        && objectsEqual(this.endDate, other.endDate);
            }

            @Override
            public int hashCode() {
                int result = startDate.hashCode();
                result = 31 * result + endDate.hashCode();
                return result;
            }

            @NonNull
            @Override
            public String toString() {
                return "Inactive(startDate=" + startDate + ", endDate=" + endDate + ')';
            }
        }

        /**
         * startDate is null when the subscription has no start date yet.
         */
        public static final class PendingActivation extends SubscriptionState {
            final public @Nullable Instant startDate;

            public PendingActivation(@Nullable Instant startDate) {
                this.startDate = startDate;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof PendingActivation)) return false;
                PendingActivation other = (PendingActivation) obj;
                return objectsEqual(this.startDate, other.startDate);
            }

            @Override
            public int hashCode() {
                return (startDate != null ? startDate.hashCode() : 0);
            }

            @NonNull
            @Override
            public String toString() {
                return "PendingActivation(startDate=" + startDate + ')';
            }
        }
    }
}
