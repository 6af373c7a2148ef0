/*
 * Builds the navigation action that carries both a car and a booking. The constructor fixes the
 * action id and passes car to AppUtils.checkParameterIsNotNull, but stores booking unchecked.
 * getArguments writes both fields, car first, under "car" and "booking", the keys
 * ChangeBookingLocationCarDetailsFragmentArgs.fromBundle reads back. equals, hashCode and toString
 * use both fields.
 */
package com.cyrelio.ui.booking.changeBookingLocation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import app.util5.AppUtils;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.Booking;
import com.cyrelio.sharedmodels.dashboard.Car;

import java.io.Serializable;

public final class ToChangeBookingLocationCarDetails implements NavDirections {
	public final Car car;
	public final Booking booking;
	public final int actionId;

	@Override
	public Bundle getArguments() {
		Bundle bundle = new Bundle();
		// Each field tries Parcelable first and Serializable second by checking its class; a class
		// implementing neither throws UnsupportedOperationException before the bundle is returned.
		if (Parcelable.class.isAssignableFrom(Car.class)) {
			bundle.putParcelable("car", this.car);
		} else if (Serializable.class.isAssignableFrom(Car.class)) {
			bundle.putSerializable("car", (Serializable) (Object) this.car);
		} else {
			throw new UnsupportedOperationException(u_2.a(Car.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
		}

		if (Parcelable.class.isAssignableFrom(Booking.class)) {
			// A null booking is written as a null entry here and is rejected only on the reading
			// side, by the non-null check in fromBundle.
			bundle.putParcelable("booking", this.booking);
		} else if (Serializable.class.isAssignableFrom(Booking.class)) {
			bundle.putSerializable("booking", (Serializable) (Object) this.booking);
		} else {
			throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
		}

		return bundle;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ToChangeBookingLocationCarDetails(car=");
		builder.append(this.car);
		builder.append(", booking=");
		builder.append(this.booking);
		builder.append(')');
		return builder.toString();
	}

	public ToChangeBookingLocationCarDetails(Car car, Booking booking) {
		AppUtils.checkParameterIsNotNull(car, "car");
		this.car = car;
		this.booking = booking;
		this.actionId = R.id.toChangeBookingLocationCarDetails;
	}

	@Override
	public int getActionId() {
		return this.actionId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ToChangeBookingLocationCarDetails)) {
			return false;
		} else {
			ToChangeBookingLocationCarDetails that = (ToChangeBookingLocationCarDetails)other;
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
		// Uses the same combination as the args class: car hash 3 and booking hash 4 give 3*31+4 =
		// 97, so two instances with equal fields hash alike. A null booking throws
		// NullPointerException here.
		int carHash = this.car.hashCode();
		return (carHash * 31 + this.booking.hashCode());
	}
}
