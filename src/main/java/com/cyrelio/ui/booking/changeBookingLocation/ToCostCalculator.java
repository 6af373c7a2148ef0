/*
 * Packages a car and a trip interval as a navigation action identified by the toCostCalculator
 * resource id. getArguments stores car under "car" and the interval under "tripInterval", checking
 * each class for Parcelable and then Serializable. equals, hashCode and toString treat the pair as
 * a value.
 */
package com.cyrelio.ui.booking.changeBookingLocation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import app.util5.AppUtils;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.dashboard.Car;

import java.io.Serializable;

import org.threeten.extra.Interval;

public final class ToCostCalculator implements NavDirections {
	public final Car car;
	public final Interval tripInterval;
	public final int actionId;

	@Override
	public Bundle getArguments() {
		Bundle bundle = new Bundle();
		if (Parcelable.class.isAssignableFrom(Car.class)) {
			bundle.putParcelable("car", this.car);
		} else if (Serializable.class.isAssignableFrom(Car.class)) {
			bundle.putSerializable("car", (Serializable) (Object) this.car);
		} else {
			throw new UnsupportedOperationException(u_2.a(Car.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
		}
		// ThreeTen-Extra's Interval is Serializable, not Parcelable, so at run time this falls
		// through to putSerializable; the double cast on the Parcelable branch only lets the code
		// compile.
		if (Parcelable.class.isAssignableFrom(Interval.class)) {
			bundle.putParcelable("tripInterval", (Parcelable) (Object) this.tripInterval);
		} else if (Serializable.class.isAssignableFrom(Interval.class)) {
			bundle.putSerializable("tripInterval", this.tripInterval);
		} else {
			throw new UnsupportedOperationException(u_2.a(Interval.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
		}
		return bundle;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ToCostCalculator(car=");
		builder.append(this.car);
		builder.append(", tripInterval=");
		builder.append(this.tripInterval);
		builder.append(')');
		return builder.toString();
	}

	/**
	 * Neither argument is null-checked, so a null interval is stored as a null entry by
	 * getArguments and makes hashCode throw NullPointerException.
	 */
	public ToCostCalculator(Car car, Interval tripInterval) {
		this.car = car;
		this.tripInterval = tripInterval;
		this.actionId = R.id.toCostCalculator;
	}

	@Override
	public int getActionId() {
		return this.actionId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ToCostCalculator)) {
			return false;
		} else {
			ToCostCalculator that = (ToCostCalculator) other;
			if (!AppUtils.objectsEqual(this.car, that.car)) {
				return false;
			} else {
				// Intervals are compared through AppUtils.objectsEqual only after the cars match,
				// so a car mismatch returns false without looking at the interval.
				if (!AppUtils.objectsEqual(this.tripInterval, that.tripInterval)) {
					return false;
				}

				return true;
			}
		}
	}

	@Override
	public int hashCode() {
		int carHash = this.car.hashCode();
		// Example: car hash 10 and interval hash 7 give 10*31+7 = 317, and the int result wraps on
		// overflow.
		return (carHash * 31 + this.tripInterval.hashCode());
	}
}
