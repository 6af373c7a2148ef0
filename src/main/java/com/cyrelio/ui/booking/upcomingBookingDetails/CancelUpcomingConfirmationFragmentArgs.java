/*
 * Carries the booking for the cancel confirmation screen. fromBundle rebuilds it from the Bundle
 * entry "booking", which is the same key ToCancelBookingConfirmationAction writes. An entry that
 * is missing or holds null raises IllegalArgumentException. An instance can also be built directly
 * with the constructor, which does no null check.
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

public final class CancelUpcomingConfirmationFragmentArgs implements NavArgs {
    public final Booking booking;

    /**
     * The presence check comes first, so a Bundle without the key never reaches the type check or
     * the read.
     */
    public static final CancelUpcomingConfirmationFragmentArgs fromBundle(Bundle bundle) {
        if (BundleArgChecker.hasArgument(bundle, "bundle", CancelUpcomingConfirmationFragmentArgs.class, "booking")) {
            Booking bookingArgument;
            if (!Parcelable.class.isAssignableFrom(Booking.class) && !Serializable.class.isAssignableFrom(Booking.class)) {
                throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // The value is read without a type test, so a non-Booking object stored under the key
            // fails at this cast.
            bookingArgument = (Booking) bundle.get("booking");
            // A key that is present but holds null is rejected here rather than being wrapped.
            if (bookingArgument == null) {
                throw new IllegalArgumentException("Argument \"booking\" is marked as non-null but was passed a null value.");
            }
            return new CancelUpcomingConfirmationFragmentArgs(bookingArgument);
        } else {
            throw new IllegalArgumentException("Required argument \"booking\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final String toString() {
        return w_2.b(android.support.v4.media.c_2.e("CancelUpcomingConfirmationFragmentArgs(booking="), this.booking, ')');
    }

    public CancelUpcomingConfirmationFragmentArgs(Booking booking) {
        this.booking = booking;
    }

    /**
     * This matches equals, which compares only the booking, and it throws NullPointerException if
     * booking is null.
     */
    @Override
    public final int hashCode() {
        return this.booking.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof CancelUpcomingConfirmationFragmentArgs)) {
            equal = false;
        } else if (!AppUtils.objectsEqual(this.booking, ((CancelUpcomingConfirmationFragmentArgs) other).booking)) {
            equal = false;
        }
        return equal;
    }
}
