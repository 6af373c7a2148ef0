/*
 * Describes the navigation action to the booking confirmation screen. getArguments packs the
 * interval and the booking into a Bundle under the keys bookingInterval and booking, the keys
 * CreateBookingConfirmationFragmentArgs.fromBundle reads back. The constructor null-checks only
 * booking. getArguments chooses putParcelable or putSerializable for each type and prefers
 * Parcelable when a type implements both.
 */
package com.cyrelio.ui.booking.createBooking;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.camera.camera2.internal.w_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.Booking;

import java.io.Serializable;

import org.threeten.extra.Interval;

import app.util5.AppUtils;

public final class ToBookingConfirmation implements NavDirections {

    /**
     * Set to the generated id of the toBookingConfirmation action; getActionId returns it
     * unchanged.
     */
    public final int actionId = R.id.toBookingConfirmation;

    public final Interval bookingInterval;

    public final Booking booking;

    public ToBookingConfirmation(Interval interval, Booking booking) {
        // Only booking is checked here; bookingInterval is stored as given.
        AppUtils.checkParameterIsNotNull(booking, "booking");
        this.bookingInterval = interval;
        this.booking = booking;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable is tested first, so a type that implements both interfaces is stored with
        // putParcelable. The casts through Object let each branch compile whichever interface the
        // type actually has.
        if (Parcelable.class.isAssignableFrom(Interval.class)) {
            bundle.putParcelable("bookingInterval", (Parcelable) (Object) this.bookingInterval);
        } else if (Serializable.class.isAssignableFrom(Interval.class)) {
            bundle.putSerializable("bookingInterval", this.bookingInterval);
        } else {
            throw new UnsupportedOperationException(u_2.a(Interval.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        if (Parcelable.class.isAssignableFrom(Booking.class)) {
            bundle.putParcelable("booking", (Parcelable) this.booking);
        } else if (Serializable.class.isAssignableFrom(Booking.class)) {
            bundle.putSerializable("booking", (Serializable) (Object) this.booking);
        } else {
            throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToBookingConfirmation)) {
            return false;
        }
        ToBookingConfirmation toBookingConfirmation = (ToBookingConfirmation) obj;
        if (!AppUtils.objectsEqual(this.bookingInterval, toBookingConfirmation.bookingInterval)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.booking, toBookingConfirmation.booking)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same formula as CreateBookingConfirmationFragmentArgs, 31 * interval hash +
        // booking hash. For example, hashes 3 and 4 give 97.
        return this.booking.hashCode() + (this.bookingInterval.hashCode() * 31);
    }

    public String toString() {
        StringBuilder e = c_2.e("ToBookingConfirmation(bookingInterval=");
        e.append(this.bookingInterval);
        e.append(", booking=");
        return w_2.b(e, this.booking, ')');
    }
}
