/*
 * Parses the booking handed to the extension-unavailable screen out of a navigation Bundle, keyed
 * "extendedBooking". fromBundle runs its checks in a fixed order: the key is present, Booking can
 * be stored as a Parcelable or Serializable, and the value is non-null. The first check that fails
 * throws, so a returned instance always wraps a non-null booking.
 */
package com.cyrelio.ui.driveMode.extend.unavailable;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.camera.camera2.internal.w_2;
import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.booking.Booking;

import java.io.Serializable;

public final class ExtendBookingUnavailableArgs implements NavArgs {
    public final Booking extendedBooking;

    public static ExtendBookingUnavailableArgs fromBundle(Bundle bundle) {
        if (!args.BundleArgChecker.hasArgument(bundle, "bundle", ExtendBookingUnavailableArgs.class, "extendedBooking")) {
            throw new IllegalArgumentException("Required argument \"extendedBooking\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(Booking.class) && !Serializable.class.isAssignableFrom(Booking.class)) {
            throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        } else {
            Booking booking = (Booking) bundle.get("extendedBooking");
            // A null value under a present key reaches this test and is rejected, because the
            // argument must be non-null.
            if (booking != null) {
                return new ExtendBookingUnavailableArgs(booking);
            }
            throw new IllegalArgumentException("Argument \"extendedBooking\" is marked as non-null but was passed a null value.");
        }
    }

    public ExtendBookingUnavailableArgs(Booking booking) {
        this.extendedBooking = booking;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtendBookingUnavailableArgs)) {
            return false;
        }
        ExtendBookingUnavailableArgs extendBookingUnavailableArgs = (ExtendBookingUnavailableArgs) obj;
        // When this side's booking is non-null, equality defers to Booking's equals. When it is
        // null, only another null booking matches.
        if (this.extendedBooking != null) {
            if (!this.extendedBooking.equals(extendBookingUnavailableArgs.extendedBooking)) {
                return false;
            }
        } else if (extendBookingUnavailableArgs.extendedBooking != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.extendedBooking.hashCode();
    }

    @Override
    public String toString() {
        return w_2.b(c_2.e("ExtendBookingUnavailableFragmentArgs(extendedBooking="), this.extendedBooking, ')');
    }
}
