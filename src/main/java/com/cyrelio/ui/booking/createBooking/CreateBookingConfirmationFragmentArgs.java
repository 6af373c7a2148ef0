/*
 * Rebuilds the booking confirmation screen's arguments, a booking interval and a booking, from a
 * Bundle, and requires both to be present and non-null. fromBundle checks bookingInterval before
 * booking, so the first key that fails decides which exception message appears. The resulting
 * value compares, hashes and prints bookingInterval first and booking second.
 */
package com.cyrelio.ui.booking.createBooking;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.camera.camera2.internal.w_2;
import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.booking.Booking;

import java.io.Serializable;

import org.threeten.extra.Interval;

import args.BundleArgChecker;
import app.util5.AppUtils;

public final class CreateBookingConfirmationFragmentArgs implements NavArgs {

    public final Interval bookingInterval;

    public final Booking booking;

    public static final CreateBookingConfirmationFragmentArgs fromBundle(Bundle bundle) {
        // Whether bookingInterval is present is decided by BundleArgChecker. The booking key
        // further down is checked with a plain containsKey instead.
        if (!BundleArgChecker.hasArgument(bundle, "bundle", CreateBookingConfirmationFragmentArgs.class, "bookingInterval")) {
            throw new IllegalArgumentException("Required argument \"bookingInterval\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(Interval.class) || Serializable.class.isAssignableFrom(Interval.class)) {
            // The Parcelable/Serializable guard must pass before this untyped get and cast. A type
            // that passes neither throws UnsupportedOperationException without the value being
            // read.
            Interval interval = (Interval) bundle.get("bookingInterval");
            if (interval == null) {
                throw new IllegalArgumentException("Argument \"bookingInterval\" is marked as non-null but was passed a null value.");
            } else if (bundle.containsKey("booking")) {
                if (Parcelable.class.isAssignableFrom(Booking.class) || Serializable.class.isAssignableFrom(Booking.class)) {
                    Booking booking2 = (Booking) bundle.get("booking");
                    if (booking2 != null) {
                        return new CreateBookingConfirmationFragmentArgs(interval, booking2);
                    }
                    throw new IllegalArgumentException("Argument \"booking\" is marked as non-null but was passed a null value.");
                }
                throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            } else {
                throw new IllegalArgumentException("Required argument \"booking\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new UnsupportedOperationException(u_2.a(Interval.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public String toString() {
        StringBuilder e = c_2.e("CreateBookingConfirmationFragmentArgs(bookingInterval=");
        e.append(this.bookingInterval);
        e.append(", booking=");
        return w_2.b(e, this.booking, ')');
    }

    public CreateBookingConfirmationFragmentArgs(Interval interval, Booking booking2) {
        this.bookingInterval = interval;
        this.booking = booking2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateBookingConfirmationFragmentArgs)) {
            return false;
        }
        CreateBookingConfirmationFragmentArgs createBookingConfirmationFragmentArgs = (CreateBookingConfirmationFragmentArgs) obj;
        if (!AppUtils.objectsEqual(this.bookingInterval, createBookingConfirmationFragmentArgs.bookingInterval)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.booking, createBookingConfirmationFragmentArgs.booking)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computed as 31 * interval hash + booking hash, following the field order used by equals.
        // For example, hashes 3 and 4 give 93 + 4 = 97.
        return this.booking.hashCode() + (this.bookingInterval.hashCode() * 31);
    }
}
