/*
 * Describes the toExtendBookingUnavailableScreen navigation step, which carries one Booking under
 * "extendedBooking". Its fields, checks and bundle packing follow the same shape as the
 * confirmation action; only the action id and the name in toString differ. The constructor passes
 * the booking to AppUtils.checkParameterIsNotNull, and equals and hashCode use nothing but the
 * booking.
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

public final class ToExtendBookingUnavailableScreenAction implements NavDirections {
    public final int actionId = R.id.toExtendBookingUnavailableScreen;
    /**
     * Final and set only in the constructor; getArguments, hashCode, toString and equals all read
     * it.
     */
    public final Booking extendedBooking;

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    public ToExtendBookingUnavailableScreenAction(Booking booking) {
        AppUtils.checkParameterIsNotNull(booking, "extendedBooking");
        this.extendedBooking = booking;
    }

    /**
     * If the Booking class implements neither Parcelable nor Serializable, this throws
     * UnsupportedOperationException. If it implements both, the Parcelable branch wins because it
     * is tested first.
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
        // This matches equals, which also compares only the booking, so equal actions give equal
        // hashes.
        return this.extendedBooking.hashCode();
    }

    @Override
    public final String toString() {
        return w_2.b(c_2.e("ToExtendBookingUnavailableScreen(extendedBooking="), this.extendedBooking, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToExtendBookingUnavailableScreenAction)) {
            return false;
        }
        ToExtendBookingUnavailableScreenAction toExtendBookingUnavailableScreenAction = (ToExtendBookingUnavailableScreenAction) obj;
        if (!AppUtils.objectsEqual(this.extendedBooking, toExtendBookingUnavailableScreenAction.extendedBooking)) {
            return false;
        }
        return true;
    }
}
