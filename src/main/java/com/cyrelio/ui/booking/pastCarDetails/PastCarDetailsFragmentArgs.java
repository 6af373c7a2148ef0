/*
 * Holds the booking handed to the past car details screen. fromBundle reads it from a navigation
 * Bundle and wraps it, and rejects a value that is missing or null. Equality, hashing and the text
 * form all depend on the single booking field.
 */
package com.cyrelio.ui.booking.pastCarDetails;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.camera.camera2.internal.w_2;
import androidx.navigation.NavArgs;

import args.BundleArgChecker;

import com.cyrelio.sharedmodels.booking.Booking;

import java.io.Serializable;

import app.util5.AppUtils;

public final class PastCarDetailsFragmentArgs implements NavArgs {
    public final Booking booking;

    /**
     * The checks run in this order: the key must be present, Booking must be storable, and the
     * value must be non-null. An absent key and a stored null therefore fail with different
     * IllegalArgumentException messages.
     */
    public static final PastCarDetailsFragmentArgs fromBundle(Bundle bundle) {
        if (BundleArgChecker.hasArgument(bundle, "bundle", PastCarDetailsFragmentArgs.class, "booking")) {
            Booking bookingArgument;
            // This tests the Booking class, not the value, so the result is the same on every
            // call.
            if (!Parcelable.class.isAssignableFrom(Booking.class) && !Serializable.class.isAssignableFrom(Booking.class)) {
                throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // If the key holds a value of another type, this cast throws ClassCastException.
            bookingArgument = (Booking) bundle.get("booking");
            if (bookingArgument == null) {
                throw new IllegalArgumentException("Argument \"booking\" is marked as non-null but was passed a null value.");
            }
            return new PastCarDetailsFragmentArgs(bookingArgument);
        } else {
            throw new IllegalArgumentException("Required argument \"booking\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final String toString() {
        return w_2.b(c_2.e("PastCarDetailsFragmentArgs(booking="), this.booking, ')');
    }

    public PastCarDetailsFragmentArgs(Booking booking) {
        this.booking = booking;
    }

    /**
     * booking must be non-null here. fromBundle enforces that, but the public constructor does
     * not.
     */
    @Override
    public final int hashCode() {
        return this.booking.hashCode();
    }

    /**
     * Two instances are equal only when both are of this class and objectsEqual accepts their
     * bookings.
     */
    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof PastCarDetailsFragmentArgs)) {
            equal = false;
        } else if (!AppUtils.objectsEqual(this.booking, ((PastCarDetailsFragmentArgs) other).booking)) {
            equal = false;
        }
        return equal;
    }
}
