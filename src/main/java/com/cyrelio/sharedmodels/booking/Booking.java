/*
 * Models a booking as a Parcelable value holding an id, a card number, start and end in epoch
 * milliseconds, the car, an optional note, an optional own-risk flag, the allowed operations and a
 * status. getInterval turns the two millisecond values into an Interval, and isStartingSoon uses
 * it to test the start against a 15-minute window. copy and the mask constructor build new
 * bookings from bit flags, where bits 1 to 256 stand for the fields in constructor order.
 * writeToParcel and BookingCreator share one field order: ownRiskReduced, allowedOperations and
 * status each get a 0/1 presence marker, while car is always written in full.
 */
package com.cyrelio.sharedmodels.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrelio.sharedmodels.dashboard.Car;

import java.time.Duration;
import java.time.Instant;

import java.util.Objects;

import org.threeten.extra.Days;
import org.threeten.extra.Interval;

import util.AppUtils;

/**
 * Represents a car sharing booking
 */
public final class Booking implements Parcelable {
    public final int bookingId;
    public final long cardNumber;
    public final long startTime;
    public final long endTime;
    public final Car car;
    public final String note;
    public final Boolean ownRiskReduced;
    /**
     * Unlike the other instance fields, this one is not final, so it can be replaced after
     * construction; doing so changes equals and hashCode for this booking.
     */
    public AllowedOperations allowedOperations;
    public final StatusType status;

    public static final Days maxDuration;
    public static final BookingCompanion Companion;

    public static final Creator<Booking> CREATOR = new BookingCreator();

    static {
        Companion = new BookingCompanion();
        maxDuration = Days.of(90);
    }

    public Booking(int bookingId, long cardNumber, long startTime, long endTime, Car car, String note, Boolean ownRiskReduced, AllowedOperations allowedOperations, StatusType status) {
        this.bookingId = bookingId;
        this.cardNumber = cardNumber;
        this.startTime = startTime;
        this.endTime = endTime;
        this.car = car;
        this.note = note;
        this.ownRiskReduced = ownRiskReduced;
        this.allowedOperations = allowedOperations;
        this.status = status;
    }

    /** The start and end of the booking. */
    public final Interval getInterval() {
        // Interval.of rejects an end before the start, so endTime must not be less than startTime;
        // startTime 0 with endTime 3600000 gives a one-hour interval from the epoch.
        return Interval.of(Instant.ofEpochMilli(this.startTime), Instant.ofEpochMilli(this.endTime));
    }

    public Booking(int bookingId, long cardNumber, long startTime, long endTime, Car car, String note, Boolean ownRiskReduced, StatusType status, int mask) {
        // Bit 64 sets ownRiskReduced to null, bit 256 sets status to null, and allowedOperations
        // is always null; for example, mask 320 gives a booking with all three null.
        this(bookingId, cardNumber, startTime, endTime, car, note, (mask & 64) != 0 ? null : ownRiskReduced, null, (mask & 256) != 0 ? null : status);
    }

    /**
     * Creates a new booking; each set bit of {@code mask} takes the matching field from {@code booking}.
     */
    public static Booking copy(Booking booking, long startTime, long endTime, Car car, String note, Boolean ownRiskReduced, int mask) {
        int bookingId;
        if ((mask & 1) != 0) {
            bookingId = booking.bookingId;
        } else {
            // A clear bit gives id 0 and card number 0 rather than a passed value, since neither
            // is a parameter.
            bookingId = 0;
        }

        long cardNumber;
        if ((mask & 2) != 0) {
            cardNumber = booking.cardNumber;
        } else {
            cardNumber = 0L;
        }

        if ((mask & 4) != 0) {
            startTime = booking.startTime;
        }

        if ((mask & 8) != 0) {
            endTime = booking.endTime;
        }

        if ((mask & 16) != 0) {
            car = booking.car;
        }

        if ((mask & 32) != 0) {
            note = booking.note;
        }

        if ((mask & 64) != 0) {
            ownRiskReduced = booking.ownRiskReduced;
        }

        StatusType status = null;
        AllowedOperations allowedOperations;
        if ((mask & 128) != 0) {
            allowedOperations = booking.allowedOperations;
        } else {
            allowedOperations = null;
        }

        if ((mask & 256) != 0) {
            status = booking.status;
        }

        // With mask 3 the result keeps the old id and card number, takes the times, car, note and
        // ownRiskReduced from the arguments, and has null allowedOperations and status.
        return new Booking(bookingId, cardNumber, startTime, endTime, car, note, ownRiskReduced, allowedOperations, status);
    }

    @Override
    public final String toString() {
        return "Booking(id=" + this.bookingId + ", cardNumber=" + this.cardNumber + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", car=" + this.car + ", note=" + this.note + ", ownRiskReduced=" + this.ownRiskReduced + ", allowedOperations=" + this.allowedOperations + ", status=" + this.status + ')';
    }

    /** Whether the booking starts in less than 15 minutes, or has already started. */
    public final boolean isStartingSoon() {
        // Reads the clock on each call, so the result for the same booking changes as time passes.
        Instant now = Instant.now();
        Instant start = this.getInterval().getStart();
        // Duration.between is negative once the start has passed. That value goes through
        // AppUtils.max with zero before the 15-minute test, so a start 10 minutes ahead or one
        // already past yields true, and one 30 minutes ahead yields false.
        Duration untilStart = Duration.between(now, start);
        Duration zero = Duration.ZERO;

        return ((Duration) AppUtils.max(untilStart, zero)).compareTo(Duration.ofMinutes(15)) < 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Booking)) {
            return false;
        } else {
            Booking booking = (Booking) other;
            if (this.bookingId != booking.bookingId) {
                return false;
            } else if (this.cardNumber != booking.cardNumber) {
                return false;
            } else if (this.startTime != booking.startTime) {
                return false;
            } else if (this.endTime != booking.endTime) {
                return false;
            } else if (!Objects.equals(this.car, booking.car)) {
                return false;
            } else if (!Objects.equals(this.note, booking.note)) {
                return false;
            } else if (!Objects.equals(this.ownRiskReduced, booking.ownRiskReduced)) {
                return false;
            } else if (!Objects.equals(this.allowedOperations, booking.allowedOperations)) {
                return false;
            } else if (this.status != booking.status) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.bookingId * 31;
        // Each long is folded to an int by XOR of its high and low 32 bits, the same as
        // Long.hashCode; for example, a cardNumber of 1L<<32 contributes 1.
        result = (result + (int) (this.cardNumber ^ this.cardNumber >>> 32)) * 31;
        result = (result + (int) (this.startTime ^ this.startTime >>> 32)) * 31;
        result = (result + (int) (this.endTime ^ this.endTime >>> 32)) * 31;
        // car is hashed and parcelled without a null check, so a booking needs a non-null car.
        result = (result + this.car.hashCode()) * 31;
        result = (result + (this.note == null ? 0 : this.note.hashCode())) * 31;
        Boolean ownRiskReduced = this.ownRiskReduced;
        result = (result + (ownRiskReduced == null ? 0 : ownRiskReduced.hashCode())) * 31;
        AllowedOperations allowedOperations = this.allowedOperations;
        result = (result + (allowedOperations == null ? 0 : allowedOperations.hashCode())) * 31;
        StatusType status = this.status;
        return result + (status != null ? status.hashCode() : 0);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.bookingId);
        out.writeLong(this.cardNumber);
        out.writeLong(this.startTime);
        out.writeLong(this.endTime);
        this.car.writeToParcel(out, flags);
        // writeString accepts a null note, so note needs no marker.
        out.writeString(this.note);
        Boolean ownRiskReduced = this.ownRiskReduced;
        if (ownRiskReduced != null) {
            out.writeInt(1);
            // A present Boolean takes two ints: the marker 1, then 1 or 0 for its value.
            out.writeInt(ownRiskReduced ? 1 : 0);
        } else {
            out.writeInt(0);
        }

        AllowedOperations allowedOperations = this.allowedOperations;
        if (allowedOperations == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            allowedOperations.writeToParcel(out, flags);
        }

        StatusType status = this.status;
        if (status == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Status travels by constant name; valueOf on the reading side throws for a name that
            // no StatusType constant has.
            out.writeString(status.name());
        }

    }

    public static final class BookingCreator implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {

            // Reads follow writeToParcel's order field by field; any change to one side must also
            // be made on the other.
            int bookingId = parcel.readInt();
            long cardNumber = parcel.readLong();
            long startTime = parcel.readLong();
            long endTime = parcel.readLong();
            Car car;
            car = Car.CREATOR.createFromParcel(parcel);
            String note = parcel.readString();
            Boolean ownRiskReduced;
            if (parcel.readInt() == 0) {
                ownRiskReduced = null;
            } else {
                // The second int is read only when the marker is nonzero, mirroring the two-int
                // form on the write side.
                ownRiskReduced = parcel.readInt() != 0;
            }

            StatusType status;
            AllowedOperations allowedOperations;
            if (parcel.readInt() == 0) {
                allowedOperations = null;
            } else {
                allowedOperations = AllowedOperations.CREATOR.createFromParcel(parcel);
            }

            if (parcel.readInt() == 0) {
                status = null;
            } else {
                status = StatusType.valueOf(parcel.readString());
            }

            Booking booking = new Booking(bookingId, cardNumber, startTime, endTime, car, note, ownRiskReduced, allowedOperations, status);
            return booking;
        }

        @Override
        public Object[] newArray(int size) {
            return new Booking[size];
        }
    }

    public static final class BookingCompanion {
    }
}
