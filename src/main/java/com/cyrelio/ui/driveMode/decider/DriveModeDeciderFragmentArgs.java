/*
 * Reads the single required Booking argument of the drive-mode decider screen from a navigation
 * Bundle and holds it as an immutable field. fromBundle accepts a bundle only when three
 * conditions hold: the "selectedBooking" key is present, the Booking class implements Parcelable
 * or Serializable, and the stored value is non-null. The checks run in that order, and each
 * failure throws its own exception.
 */
package com.cyrelio.ui.driveMode.decider;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.camera.camera2.internal.w_2;
import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.booking.Booking;

import java.io.Serializable;

import args.BundleArgChecker;
import app.util5.AppUtils;

public final class DriveModeDeciderFragmentArgs implements NavArgs {
    public final Booking selectedBooking;

    public DriveModeDeciderFragmentArgs(Booking booking) {
        this.selectedBooking = booking;
    }

    /**
     * Example: a bundle holding the key with a null value passes the presence and class tests and
     * then stops at the IllegalArgumentException for a null value. A bundle without the key fails
     * at the first check and never reaches the type test.
     */
    public static final DriveModeDeciderFragmentArgs fromBundle(Bundle bundle) {
        if (BundleArgChecker.hasArgument(bundle, "bundle", DriveModeDeciderFragmentArgs.class, "selectedBooking")) {
            if (Parcelable.class.isAssignableFrom(Booking.class) || Serializable.class.isAssignableFrom(Booking.class)) {
                // The untyped bundle.get result is cast here, so a different kind of object stored
                // under this key fails with ClassCastException.
                Booking booking = (Booking) bundle.get("selectedBooking");
                if (booking != null) {
                    return new DriveModeDeciderFragmentArgs(booking);
                }
                throw new IllegalArgumentException("Argument \"selectedBooking\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"selectedBooking\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final int hashCode() {
        return this.selectedBooking.hashCode();
    }

    @Override
    public final String toString() {
        return w_2.b(c_2.e("DriveModeDeciderFragmentArgs(selectedBooking="), this.selectedBooking, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriveModeDeciderFragmentArgs)) {
            return false;
        }
        DriveModeDeciderFragmentArgs driveModeDeciderFragmentArgs = (DriveModeDeciderFragmentArgs) obj;
        if (!AppUtils.objectsEqual(this.selectedBooking, driveModeDeciderFragmentArgs.selectedBooking)) {
            return false;
        }
        return true;
    }
}
