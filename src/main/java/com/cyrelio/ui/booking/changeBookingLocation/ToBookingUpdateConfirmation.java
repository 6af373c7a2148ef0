/*
 * Describes a navigation action that carries an updated booking. getActionId returns the fixed
 * toBookingUpdateConfirmation resource id, and getArguments packs the booking under
 * "updatedBooking", the key ChangeBookingLocationConfirmationFragmentArgs.fromBundle reads. equals
 * and hashCode compare only the booking.
 */
package com.cyrelio.ui.booking.changeBookingLocation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import app.util5.AppUtils;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.Booking;

import java.io.Serializable;

public final class ToBookingUpdateConfirmation implements NavDirections {
	public final Booking updatedBooking;
	public final int actionId;

	@Override
	public Bundle getArguments() {
		Bundle bundle = new Bundle();
		// Parcelable is tried before Serializable, so a Booking implementing both is written with
		// putParcelable; either way the reader's Bundle.get returns it.
		if (Parcelable.class.isAssignableFrom(Booking.class)) {
			// A null booking is stored as a null entry and only fails later, when fromBundle
			// rejects it.
			bundle.putParcelable("updatedBooking", this.updatedBooking);
		} else if (Serializable.class.isAssignableFrom(Booking.class)) {
			bundle.putSerializable("updatedBooking", (Serializable) (Object) this.updatedBooking);
		} else {
			throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
		}
		return bundle;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ToBookingUpdateConfirmation(updatedBooking=");
		builder.append(this.updatedBooking);
		builder.append(')');
		return builder.toString();
	}

	/**
	 * actionId is set here rather than passed in, so every instance targets the same action.
	 */
	public ToBookingUpdateConfirmation(Booking updatedBooking) {
		this.updatedBooking = updatedBooking;
		this.actionId = R.id.toBookingUpdateConfirmation;
	}

	@Override
	public int getActionId() {
		return this.actionId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ToBookingUpdateConfirmation)) {
			return false;
		} else {
			ToBookingUpdateConfirmation that = (ToBookingUpdateConfirmation) other;
			if (!AppUtils.objectsEqual(this.updatedBooking, that.updatedBooking)) {
				return false;
			}

			return true;
		}
	}

	@Override
	public int hashCode() {
		return this.updatedBooking.hashCode();
	}
}
