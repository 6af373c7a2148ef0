/*
 * Describes the navigation step to booking cancellation confirmation. It pairs the fixed action id
 * with a Bundle that holds the booking under "booking", the key
 * CancelUpcomingConfirmationFragmentArgs.fromBundle reads. Equality and hashing use only the
 * booking, so two actions for equal bookings are interchangeable.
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

public final class ToCancelBookingConfirmationAction implements NavDirections {
    public final Booking booking;

    /**
     * This is set once in the constructor and never depends on the booking.
     */
    public final int actionId;

    public ToCancelBookingConfirmationAction(Booking booking) {
        this.booking = booking;
        this.actionId = R.id.toCancelBookingConfirmation;
    }

    /**
     * Each call builds a new Bundle. The Parcelable branch is tried first, so a type that is both
     * Parcelable and Serializable is stored as Parcelable.
     */
    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        Booking bookingValue = this.booking;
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
     * Identity returns true at once. Otherwise the action must be of this class with a booking
     * that objectsEqual accepts.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ToCancelBookingConfirmationAction) {
                ToCancelBookingConfirmationAction otherAction = (ToCancelBookingConfirmationAction) other;
                if (AppUtils.objectsEqual(this.booking, otherAction.booking)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Consistent with equals because both use only booking. A null booking throws here.
     */
    @Override
    public final int hashCode() {
        return this.booking.hashCode();
    }

    @Override
    public final String toString() {
        return w_2.b(android.support.v4.media.c_2.e("ToCancelBookingConfirmation(booking="), this.booking, ')');
    }
}
