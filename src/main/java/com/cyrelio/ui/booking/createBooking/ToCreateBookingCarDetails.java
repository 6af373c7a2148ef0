/*
 * Describes the navigation action to the car details screen and carries a required car plus an
 * optional booking interval and road trip into a Bundle for
 * CreateBookingCarDetailsFragmentArgs.fromBundle. The constructor rejects only a null car.
 * getArguments throws UnsupportedOperationException only for the car's type. For the two optional
 * fields it writes the value, null included, when the type is Parcelable or Serializable, and
 * otherwise leaves the key out.
 */
package com.cyrelio.ui.booking.createBooking;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.RoadTrip;
import com.cyrelio.sharedmodels.dashboard.Car;

import java.io.Serializable;

import org.threeten.extra.Interval;

import app.util5.AppUtils;

public final class ToCreateBookingCarDetails implements NavDirections {

    public final int actionId = R.id.toCreateBookingCarDetails;

    public final Car car;

    public final Interval bookingInterval;

    public final RoadTrip roadTrip;

    public ToCreateBookingCarDetails(Car car, Interval interval, RoadTrip roadTrip) {
        // car is the one value the destination's fromBundle requires, and it is the only one
        // checked here; the interval and road trip may be null.
        AppUtils.checkParameterIsNotNull(car, "car");
        this.car = car;
        this.bookingInterval = interval;
        this.roadTrip = roadTrip;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (Parcelable.class.isAssignableFrom(Car.class)) {
            bundle.putParcelable("car", (Parcelable) this.car);
        } else if (Serializable.class.isAssignableFrom(Car.class)) {
            bundle.putSerializable("car", (Serializable) (Object) this.car);
        } else {
            throw new UnsupportedOperationException(u_2.a(Car.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // A null interval is still written under its key. The receiving fromBundle turns a present
        // null key back into a null field.
        if (Parcelable.class.isAssignableFrom(Interval.class)) {
            bundle.putParcelable("bookingInterval", (Parcelable) (Object) this.bookingInterval);
        } else if (Serializable.class.isAssignableFrom(Interval.class)) {
            bundle.putSerializable("bookingInterval", this.bookingInterval);
        }
        if (Parcelable.class.isAssignableFrom(RoadTrip.class)) {
            bundle.putParcelable("roadTrip", (Parcelable) this.roadTrip);
        } else if (Serializable.class.isAssignableFrom(RoadTrip.class)) {
            bundle.putSerializable("roadTrip", (Serializable) (Object) this.roadTrip);
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToCreateBookingCarDetails)) {
            return false;
        }
        ToCreateBookingCarDetails toCreateBookingCarDetails = (ToCreateBookingCarDetails) obj;
        if (!AppUtils.objectsEqual(this.car, toCreateBookingCarDetails.car)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.bookingInterval, toCreateBookingCarDetails.bookingInterval)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.roadTrip, toCreateBookingCarDetails.roadTrip)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.car.hashCode() * 31;
        Interval interval = this.bookingInterval;
        int i = 0;
        // Null optional fields count as 0, giving (31 * car + interval) * 31 + roadTrip. With car
        // hash 1 alone, that is 31 * 31 = 961.
        int hashCode2 = (hashCode + (interval == null ? 0 : interval.hashCode())) * 31;
        RoadTrip roadTrip = this.roadTrip;
        if (roadTrip != null) {
            i = roadTrip.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        StringBuilder e = c_2.e("ToCreateBookingCarDetails(car=");
        e.append(this.car);
        e.append(", bookingInterval=");
        e.append(this.bookingInterval);
        e.append(", roadTrip=");
        e.append(this.roadTrip);
        e.append(')');
        return e.toString();
    }
}
