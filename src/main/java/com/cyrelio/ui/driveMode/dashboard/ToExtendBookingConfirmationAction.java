/*
 * Describes the toExtendBookingConfirmation navigation step, which carries one Booking under the
 * key "extendedBooking". The constructor passes the booking to AppUtils.checkParameterIsNotNull
 * before storing it, and getArguments turns it into a Bundle. equals, hashCode and toString depend
 * only on the booking, because the action id is fixed for the class.
 */
package com.cyrelio.ui.driveMode.dashboard;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.camera.camera2.internal.w_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.Booking;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ToExtendBookingConfirmationAction implements NavDirections {
    public final int actionId = R.id.toExtendBookingConfirmation;
    public final Booking extendedBooking;

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    public ToExtendBookingConfirmationAction(Booking booking) {
        AppUtils.checkParameterIsNotNull(booking, "extendedBooking");
        this.extendedBooking = booking;
    }

    /**
     * The branch is chosen from the declared Booking class, so it never changes between calls. It
     * uses putParcelable when Booking implements Parcelable, otherwise putSerializable when it
     * implements Serializable; otherwise it throws UnsupportedOperationException and returns no
     * bundle.
     */
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (Parcelable.class.isAssignableFrom(Booking.class)) {
            bundle.putParcelable("extendedBooking", this.extendedBooking);
        } else if (Serializable.class.isAssignableFrom(Booking.class)) {
            bundle.putSerializable("extendedBooking", (Serializable) (Object) this.extendedBooking);
        } else {
            throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        return this.extendedBooking.hashCode();
    }

    @Override
    public final String toString() {
        return w_2.b(c_2.e("ToExtendBookingConfirmation(extendedBooking="), this.extendedBooking, ')');
    }

    /**
     * Two actions are equal when their bookings compare equal through AppUtils.objectsEqual. An
     * object of any other class is unequal, including the unavailable-screen action holding the
     * same booking.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToExtendBookingConfirmationAction)) {
            return false;
        }
        ToExtendBookingConfirmationAction toExtendBookingConfirmationAction = (ToExtendBookingConfirmationAction) obj;
        if (!AppUtils.objectsEqual(this.extendedBooking, toExtendBookingConfirmationAction.extendedBooking)) {
            return false;
        }
        return true;
    }
}
