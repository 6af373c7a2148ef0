/*
 * Rebuilds the car and booking a screen was opened with from its argument Bundle, and gives the
 * pair value semantics. fromBundle is the entry point: it checks each key in turn, car first,
 * rejects a missing key or a null value with IllegalArgumentException, and casts the stored object
 * to its model type. toString, equals and hashCode all use both fields, and component1 and
 * component2 return them by position.
 */
package com.cyrelio.ui.booking.changeBookingLocation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import args.BundleArgChecker;
import app.util5.AppUtils;

import com.cyrelio.sharedmodels.booking.Booking;
import com.cyrelio.sharedmodels.dashboard.Car;

import java.io.Serializable;

public final class ChangeBookingLocationCarDetailsFragmentArgs implements NavArgs {
	public final Car car;
	public final Booking booking;

	public static final ChangeBookingLocationCarDetailsFragmentArgs fromBundle(Bundle bundle) {
		Car car;
		// The car key is tested through BundleArgChecker.containsArgument, while the booking key
		// below uses plain Bundle.containsKey; in both cases a false result leads to the
		// missing-argument exception in the else branch.
		if (BundleArgChecker.containsArgument(bundle, "bundle", ChangeBookingLocationCarDetailsFragmentArgs.class, "car")) {
			// The check runs against the Car class itself, not the stored value, so it only fails
			// if Car implements neither interface.
			if (!Parcelable.class.isAssignableFrom(Car.class) && !Serializable.class.isAssignableFrom(Car.class)) {
				throw new UnsupportedOperationException(u_2.a(Car.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
			}
			// Bundle.get returns whatever was stored under the key, so a value of another type
			// fails here with ClassCastException rather than with the messages below.
			car = (Car)bundle.get("car");
			if (car == null) {
				throw new IllegalArgumentException("Argument \"car\" is marked as non-null but was passed a null value.");
			}
		} else {
			throw new IllegalArgumentException("Required argument \"car\" is missing and does not have an android:defaultValue");
		}
		Booking booking;
		// Booking is checked only after car succeeds, so a bundle missing both keys reports car.
		if (bundle.containsKey("booking")) {
			if (!Parcelable.class.isAssignableFrom(Booking.class) && !Serializable.class.isAssignableFrom(Booking.class)) {
				throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
			}
			booking = (Booking)bundle.get("booking");
			if (booking == null) {
				throw new IllegalArgumentException("Argument \"booking\" is marked as non-null but was passed a null value.");
			}
		} else {
			throw new IllegalArgumentException("Required argument \"booking\" is missing and does not have an android:defaultValue");
		}
		return new ChangeBookingLocationCarDetailsFragmentArgs(car, booking);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ChangeBookingLocationCarDetailsFragmentArgs(car=");
		builder.append(car);
		builder.append(", booking=");
		builder.append(booking);
		builder.append(')');
		return builder.toString();
	}

	public final Car component1() {
		return this.car;
	}

	public final Booking component2() {
		return this.booking;
	}

	public ChangeBookingLocationCarDetailsFragmentArgs(Car car, Booking booking) {
		this.car = car;
		this.booking = booking;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ChangeBookingLocationCarDetailsFragmentArgs)) {
			return false;
		} else {
			ChangeBookingLocationCarDetailsFragmentArgs that = (ChangeBookingLocationCarDetailsFragmentArgs)other;
			if (!AppUtils.objectsEqual(this.car, that.car)) {
				return false;
			} else {
				if (!AppUtils.objectsEqual(this.booking, that.booking)) {
					return false;
				}

				return true;
			}
		}
	}

	@Override
	public int hashCode() {
		// Both fields are dereferenced directly, so an instance built through the public
		// constructor with a null field throws NullPointerException here. Example: car hash 2 and
		// booking hash 5 give 2*31+5 = 67, and larger values wrap in int arithmetic.
		int carHash = this.car.hashCode();
		return (carHash * 31 + this.booking.hashCode());
	}
}
