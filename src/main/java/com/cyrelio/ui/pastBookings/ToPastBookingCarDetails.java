/*
 * Navigation direction that opens the past-booking car details destination and passes one Booking
 * as its argument. getArguments packs the booking under the key "booking", and equality and
 * hashing depend on the booking alone, so two directions with equal bookings are interchangeable.
 */
package com.cyrelio.ui.pastBookings;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.Booking;

import java.io.Serializable;
import java.util.Objects;

public final class ToPastBookingCarDetails implements NavDirections {
    public final int actionId;

    public final Booking booking;

    public ToPastBookingCarDetails(Booking booking) {
        this.booking = booking;
        // The action id is always the same resource id; only the booking varies between instances.
        this.actionId = R.id.toPastBookingCarDetails;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check is on the Booking class, not the instance, so the same branch is taken on
        // every call; if Booking is neither Parcelable nor Serializable, every call throws instead
        // of returning a bundle.
        if (Parcelable.class.isAssignableFrom(Booking.class)) {
            bundle.putParcelable("booking", (Parcelable) this.booking);
        } else if (Serializable.class.isAssignableFrom(Booking.class)) {
            bundle.putSerializable("booking", (Serializable) (Object) this.booking);
        } else {
            throw new UnsupportedOperationException(Booking.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }

    @Override
    public String toString() {
        StringBuilder builder = c_2.e("ToPastBookingCarDetails(booking=");
        builder.append(this.booking);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ToPastBookingCarDetails) {
                return Objects.equals(this.booking, ((ToPastBookingCarDetails) obj).booking);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.booking.hashCode();
    }
}
