/*
 * Describes the navigation step to the end-booking destination, carrying an int booking id under
 * the key "bookingId". The no-argument constructor uses 0 as the id, and both constructors set
 * actionId to R.id.toEndBooking. Equality and hashing use only bookingId.
 */
package com.cyrelio.ui.driveMode.lock;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.navigation.NavDirections;

import com.cyrelio.R;

import androidx.camera.camera2.internal.w_2;

public final class ToEndBookingAction implements NavDirections {
    public final int actionId;
    public final int bookingId;

    public ToEndBookingAction() {
        // Falls back to 0 when no id is given, so getArguments still always writes a "bookingId"
        // entry.
        this.bookingId = 0;
        this.actionId = R.id.toEndBooking;
    }

    public ToEndBookingAction(int bookingId) {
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
        if (!(obj instanceof ToEndBookingAction)) {
            return false;
        }
        return this.bookingId == ((ToEndBookingAction) obj).bookingId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash: ToEndBookingAction(42) hashes to 42 and equals any other
        // instance built with 42.
        return this.bookingId;
    }
}
