/*
 * Reads the end-booking screen's optional integer booking id from a navigation Bundle and falls
 * back to 0 when the key is absent. Equality and hashing follow that single id.
 */
package com.cyrelio.ui.driveMode.end;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.navigation.NavArgs;

import androidx.camera.camera2.internal.w_2;

public final class EndBookingFragmentArgs implements NavArgs {
    public final int bookingId;

    public static EndBookingFragmentArgs fromBundle(Bundle bundle) {
        int bookingId;
        if (args.BundleArgChecker.hasArgument(bundle, "bundle", EndBookingFragmentArgs.class, "bookingId")) {
            bookingId = bundle.getInt("bookingId");
        } else {
            // A missing key yields 0, the same value the no-argument constructor uses. An empty
            // Bundle therefore gives args equal to new EndBookingFragmentArgs().
            bookingId = 0;
        }
        return new EndBookingFragmentArgs(bookingId);
    }

    public EndBookingFragmentArgs() {
        this.bookingId = 0;
    }

    public EndBookingFragmentArgs(int bookingId) {
        this.bookingId = bookingId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EndBookingFragmentArgs)) {
            return false;
        }
        return this.bookingId == ((EndBookingFragmentArgs) obj).bookingId;
    }

    @Override
    public int hashCode() {
        // The id is its own hash: a booking id of 42 hashes to 42.
        return this.bookingId;
    }

    @Override
    public String toString() {
        return w_2.b(c_2.e("EndBookingFragmentArgs(bookingId="), this.bookingId, ')');
    }
}
