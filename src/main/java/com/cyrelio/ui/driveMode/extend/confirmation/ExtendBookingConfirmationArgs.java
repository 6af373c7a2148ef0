/*
 * Reads the booking passed to the extension confirmation screen from a navigation Bundle under the
 * key "extendedBooking". fromBundle checks three things in order: that the key is present, that
 * Booking can be stored in a Bundle at all, and that the stored value is non-null. Each failure
 * throws instead of returning.
 */
package com.cyrelio.ui.driveMode.extend.confirmation;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.camera.camera2.internal.w_2;
import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.booking.Booking;

import java.io.Serializable;

public final class ExtendBookingConfirmationArgs implements NavArgs {
    public final Booking extendedBooking;

    public static ExtendBookingConfirmationArgs fromBundle(Bundle bundle) {
        // The presence check runs first, so a missing key is reported as missing even when the
        // type check below would also fail.
        if (!args.BundleArgChecker.hasArgument(bundle, "bundle", ExtendBookingConfirmationArgs.class, "extendedBooking")) {
            throw new IllegalArgumentException("Required argument \"extendedBooking\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(Booking.class) && !Serializable.class.isAssignableFrom(Booking.class)) {
            throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        } else {
            // The value is fetched untyped and cast to Booking. A key explicitly mapped to null
            // passes the presence check and is caught by the null test.
            Booking booking = (Booking) bundle.get("extendedBooking");
            if (booking != null) {
                return new ExtendBookingConfirmationArgs(booking);
            }
            throw new IllegalArgumentException("Argument \"extendedBooking\" is marked as non-null but was passed a null value.");
        }
    }

    public ExtendBookingConfirmationArgs(Booking booking) {
        this.extendedBooking = booking;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtendBookingConfirmationArgs)) {
            return false;
        }
        ExtendBookingConfirmationArgs extendBookingConfirmationArgs = (ExtendBookingConfirmationArgs) obj;
        // Equality is null-aware: two null bookings match, a null and a non-null do not, and
        // otherwise Booking's own equals decides.
        if (this.extendedBooking != null) {
            if (!this.extendedBooking.equals(extendBookingConfirmationArgs.extendedBooking)) {
                return false;
            }
        } else if (extendBookingConfirmationArgs.extendedBooking != null) {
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
        return w_2.b(c_2.e("ExtendBookingConfirmationFragmentArgs(extendedBooking="), this.extendedBooking, ')');
    }
}
