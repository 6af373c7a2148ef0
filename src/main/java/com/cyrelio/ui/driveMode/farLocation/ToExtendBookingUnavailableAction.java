/*
 * Describes the navigation step to the extend-booking-unavailable destination and carries the
 * Booking that could not be extended. actionId is fixed to R.id.toExtendBookingUnavailableScreen.
 * getArguments puts the booking into a new Bundle under "extendedBooking" on each call, and the
 * target must read that key. Equality and hashing depend only on the booking, so actions built for
 * equal bookings compare equal.
 */
package com.cyrelio.ui.driveMode.farLocation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.camera.camera2.internal.w_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.Booking;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ToExtendBookingUnavailableAction implements NavDirections {
    public final int actionId;
    public final Booking extendedBooking;

    public ToExtendBookingUnavailableAction(Booking extendedBooking) {
        // Comes before the assignment; hashCode below calls extendedBooking.hashCode() without its
        // own null check.
        AppUtils.checkParameterIsNotNull(extendedBooking, "extendedBooking");
        this.extendedBooking = extendedBooking;
        this.actionId = R.id.toExtendBookingUnavailableScreen;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        Parcelable parcelable = this.extendedBooking;
        // Parcelable wins over Serializable when a type implements both, because it is tested
        // first.
        if (Parcelable.class.isAssignableFrom(Booking.class)) {
            result.putParcelable("extendedBooking", parcelable);
        } else if (Serializable.class.isAssignableFrom(Booking.class)) {
            result.putSerializable("extendedBooking", (Serializable) parcelable);
        } else {
            throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        return result;
    }

    @Override
    public String toString() {
        return w_2.b(android.support.v4.media.c_2.e("ToExtendBookingUnavailableScreen(extendedBooking="), this.extendedBooking, ')');
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToExtendBookingUnavailableAction)) {
            return false;
        }
        // actionId is the same constant in every instance, so the booking alone decides equality.
        return AppUtils.objectsEqual(this.extendedBooking, ((ToExtendBookingUnavailableAction) obj).extendedBooking);
    }

    @Override
    public int hashCode() {
        return this.extendedBooking.hashCode();
    }
}
