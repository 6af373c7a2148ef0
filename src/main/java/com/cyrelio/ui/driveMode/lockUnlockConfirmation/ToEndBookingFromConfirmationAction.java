/*
 * Second navigation step to the end-booking destination that carries an int "bookingId". It uses
 * the same R.id.toEndBooking action id and the same "ToEndBooking" label in toString as the lock
 * screen's action. It is still a separate class, so equals never matches an instance of that other
 * action even when the ids are the same.
 */
package com.cyrelio.ui.driveMode.lockUnlockConfirmation;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.navigation.NavDirections;

import com.cyrelio.R;

import androidx.camera.camera2.internal.w_2;

public final class ToEndBookingFromConfirmationAction implements NavDirections {
    public final int actionId;
    public final int bookingId;

    public ToEndBookingFromConfirmationAction() {
        // Without an id the bundle still gets "bookingId" = 0.
        this.bookingId = 0;
        this.actionId = R.id.toEndBooking;
    }

    public ToEndBookingFromConfirmationAction(int bookingId) {
        this.bookingId = bookingId;
        this.actionId = R.id.toEndBooking;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putInt("bookingId", this.bookingId);
        return result;
    }

    public String toString() {
        return w_2.b(c_2.e("ToEndBooking(bookingId="), this.bookingId, ')');
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToEndBookingFromConfirmationAction)) {
            return false;
        }
        // The instanceof check above limits matches to this class; after it passes, only bookingId
        // is compared.
        return this.bookingId == ((ToEndBookingFromConfirmationAction) obj).bookingId;
    }

    @Override
    public int hashCode() {
        // Returns the id unchanged, for example 7 for an action built with 7, which stays
        // consistent with equals.
        return this.bookingId;
    }
}
