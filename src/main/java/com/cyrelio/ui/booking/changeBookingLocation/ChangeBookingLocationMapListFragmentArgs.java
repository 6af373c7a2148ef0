/*
 * Extracts the required booking argument from a navigation Bundle. fromBundle throws
 * IllegalArgumentException when the key is absent or holds null, and otherwise casts the stored
 * object to Booking. equals, hashCode and toString depend only on that field.
 */
package com.cyrelio.ui.booking.changeBookingLocation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import args.BundleArgChecker;
import app.util5.AppUtils;

import com.cyrelio.sharedmodels.booking.Booking;

import java.io.Serializable;

public final class ChangeBookingLocationMapListFragmentArgs implements NavArgs {
	public final Booking booking;

	public static final ChangeBookingLocationMapListFragmentArgs fromBundle(Bundle bundle) {
		Booking booking;
		// When BundleArgChecker.containsArgument returns false, control goes to the else branch
		// and the missing-argument message.
		if (BundleArgChecker.containsArgument(bundle, "bundle", ChangeBookingLocationMapListFragmentArgs.class, "booking")) {
			if (!Parcelable.class.isAssignableFrom(Booking.class) && !Serializable.class.isAssignableFrom(Booking.class)) {
				throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
			}
			// Bundle.get does no type check, so a non-Booking value under "booking" raises
			// ClassCastException at this cast.
			booking = (Booking)bundle.get("booking");
			if (booking == null) {
				throw new IllegalArgumentException("Argument \"booking\" is marked as non-null but was passed a null value.");
			}
		} else {
			throw new IllegalArgumentException("Required argument \"booking\" is missing and does not have an android:defaultValue");
		}
		return new ChangeBookingLocationMapListFragmentArgs(booking);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ChangeBookingLocationMapListFragmentArgs(booking=");
		builder.append(this.booking);
		builder.append(')');
		return builder.toString();
	}

	/**
	 * Accepts null, because only fromBundle enforces the non-null rule; hashCode would then throw
	 * NullPointerException.
	 */
	public ChangeBookingLocationMapListFragmentArgs(Booking booking) {
		this.booking = booking;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ChangeBookingLocationMapListFragmentArgs)) {
			return false;
		} else {
			ChangeBookingLocationMapListFragmentArgs that = (ChangeBookingLocationMapListFragmentArgs)other;
			// Identity and type are checked first, then two instances are equal when their
			// bookings compare equal through AppUtils.objectsEqual.
			if (!AppUtils.objectsEqual(this.booking, that.booking)) {
				return false;
			}

			return true;
		}
	}

	@Override
	public int hashCode() {
		return this.booking.hashCode();
	}
}
