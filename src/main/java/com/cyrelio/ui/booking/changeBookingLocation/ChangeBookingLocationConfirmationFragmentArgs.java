/*
 * Reads the single updatedBooking argument out of a navigation Bundle and wraps it in an immutable
 * value object. fromBundle rejects a missing key or a stored null with IllegalArgumentException
 * and casts the value to Booking. The key matches the one ToBookingUpdateConfirmation.getArguments
 * writes. equals, hashCode and toString are driven by that one field, and component1 returns it.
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

public final class ChangeBookingLocationConfirmationFragmentArgs implements NavArgs {
	public final Booking updatedBooking;

	public static final ChangeBookingLocationConfirmationFragmentArgs fromBundle(Bundle bundle) {
		Booking updatedBooking;
		if (BundleArgChecker.containsArgument(bundle, "bundle", ChangeBookingLocationConfirmationFragmentArgs.class, "updatedBooking")) {
			// Checks the Booking class, not the stored value, so it passes whenever Booking
			// implements Parcelable or Serializable.
			if (!Parcelable.class.isAssignableFrom(Booking.class) && !Serializable.class.isAssignableFrom(Booking.class)) {
				throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
			}
			// A value of another type under this key fails the cast with ClassCastException.
			updatedBooking = (Booking)bundle.get("updatedBooking");
			if (updatedBooking == null) {
				throw new IllegalArgumentException("Argument \"updatedBooking\" is marked as non-null but was passed a null value.");
			}
		} else {
			throw new IllegalArgumentException("Required argument \"updatedBooking\" is missing and does not have an android:defaultValue");
		}
		return new ChangeBookingLocationConfirmationFragmentArgs(updatedBooking);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ChangeBookingLocationConfirmationFragmentArgs(updatedBooking=");
		builder.append(this.updatedBooking);
		builder.append(')');
		return builder.toString();
	}

	public final Booking component1() {
		return this.updatedBooking;
	}

	/**
	 * There is no null check here, so only fromBundle enforces a non-null booking.
	 */
	public ChangeBookingLocationConfirmationFragmentArgs(Booking updatedBooking) {
		this.updatedBooking = updatedBooking;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ChangeBookingLocationConfirmationFragmentArgs)) {
			return false;
		} else {
			ChangeBookingLocationConfirmationFragmentArgs that = (ChangeBookingLocationConfirmationFragmentArgs)other;
			if (!AppUtils.objectsEqual(this.updatedBooking, that.updatedBooking)) {
				return false;
			}

			return true;
		}
	}

	@Override
	public int hashCode() {
		// Dereferences the field directly, so a null updatedBooking throws NullPointerException,
		// and equal instances share the booking's hash.
		return this.updatedBooking.hashCode();
	}
}
