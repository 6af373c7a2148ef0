/*
 * Holds the booking for the upcoming booking car details screen. fromBundle pulls it from a
 * navigation Bundle under the key "booking" and fails loudly when it is absent or null. The public
 * constructor wraps any value without checks. equals and hashCode depend only on the booking.
 */
package com.cyrelio.ui.booking.upcomingBookingDetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.camera.camera2.internal.w_2;
import androidx.navigation.NavArgs;

import args.BundleArgChecker;

import com.cyrelio.sharedmodels.booking.Booking;

import java.io.Serializable;

import app.util5.AppUtils;

public final class UpcomingBookingCarDetailsFragmentArgs implements NavArgs {
    public final Booking booking;

    /**
     * The three checks run in a fixed order: presence, then type support, then null. Each failure
     * has its own message, which helps tell a missing argument from a null one.
     */
    public static final UpcomingBookingCarDetailsFragmentArgs fromBundle(Bundle bundle) {
        if (BundleArgChecker.hasArgument(bundle, "bundle", UpcomingBookingCarDetailsFragmentArgs.class, "booking")) {
            Booking bookingArgument;
            // This tests the class, not the value. With Booking fixed, it passes or fails
            // identically on every call.
            if (!Parcelable.class.isAssignableFrom(Booking.class) && !Serializable.class.isAssignableFrom(Booking.class)) {
                throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // A stored value of a different type throws ClassCastException at this cast instead of
            // an argument error.
            bookingArgument = (Booking) bundle.get("booking");
            if (bookingArgument == null) {
                throw new IllegalArgumentException("Argument \"booking\" is marked as non-null but was passed a null value.");
            }
            return new UpcomingBookingCarDetailsFragmentArgs(bookingArgument);
        } else {
            throw new IllegalArgumentException("Required argument \"booking\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final String toString() {
        return w_2.b(android.support.v4.media.c_2.e("UpcomingBookingCarDetailsFragmentArgs(booking="), this.booking, ')');
    }

    public UpcomingBookingCarDetailsFragmentArgs(Booking booking) {
        this.booking = booking;
    }

    /**
     * Because this uses only booking, it stays consistent with equals. It throws if booking is
     * null.
     */
    @Override
    public final int hashCode() {
        return this.booking.hashCode();
    }

    /**
     * Identity short-circuits to true. Otherwise the other object must be of this class with a
     * booking that objectsEqual accepts.
     */
    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpcomingBookingCarDetailsFragmentArgs)) {
            equal = false;
        } else if (!AppUtils.objectsEqual(this.booking, ((UpcomingBookingCarDetailsFragmentArgs) other).booking)) {
            equal = false;
        }
        return equal;
    }
}
