/*
 * Describes the navigation step into the flow for changing a booking's location. The fixed action
 * id from the constructor comes with a Bundle that carries the booking under the key "booking".
 * equals and hashCode use only the booking, so two actions built from equal bookings compare
 * equal.
 */
package com.cyrelio.ui.booking.upcomingBookingDetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.camera.camera2.internal.w_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.Booking;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ToChangeBookingLocationFlowAction implements NavDirections {
    public final Booking booking;

    /**
     * This is fixed at construction, so every instance reports the same destination action.
     */
    public final int actionId;

    public ToChangeBookingLocationFlowAction(Booking booking) {
        this.booking = booking;
        this.actionId = R.id.toChangeBookingLocationFlow;
    }

    /**
     * A new Bundle is built on every call, so callers cannot share or mutate a cached one.
     */
    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        Booking bookingValue = this.booking;
        // Parcelable is checked before Serializable, and the chosen branch depends only on the
        // Booking class.
        if (Parcelable.class.isAssignableFrom(Booking.class)) {
            result.putParcelable("booking", bookingValue);
        } else if (Serializable.class.isAssignableFrom(Booking.class)) {
            result.putSerializable("booking", (Serializable) (Object) bookingValue);
        } else {
            throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return result;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    /**
     * The id is left out of the comparison because it is the same for every instance.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ToChangeBookingLocationFlowAction) {
                ToChangeBookingLocationFlowAction otherAction = (ToChangeBookingLocationFlowAction) other;
                if (AppUtils.objectsEqual(this.booking, otherAction.booking)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The hash is the booking's own hash and needs a non-null booking.
     */
    @Override
    public final int hashCode() {
        return this.booking.hashCode();
    }

    @Override
    public final String toString() {
        return w_2.b(android.support.v4.media.c_2.e("ToChangeBookingLocationFlow(booking="), this.booking, ')');
    }
}
