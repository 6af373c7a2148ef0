/*
 * Describes the navigation action to the cost calculator. getArguments writes the car and trip
 * interval into a Bundle under car and tripInterval, the keys
 * CostCalculatorFragmentArgs.fromBundle requires. The constructor null-checks neither value.
 * getArguments checks car before tripInterval and throws UnsupportedOperationException for a field
 * type that is neither Parcelable nor Serializable.
 */
package com.cyrelio.ui.booking.createBooking;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.dashboard.Car;

import java.io.Serializable;

import org.threeten.extra.Interval;

import app.util5.AppUtils;

public final class ToCostCalculator implements NavDirections {

    /**
     * Generated id of the toCostCalculator action, returned as is by getActionId.
     */
    public final int actionId = R.id.toCostCalculator;

    public final Car car;

    public final Interval tripInterval;

    public ToCostCalculator(Car car, Interval interval) {
        this.car = car;
        this.tripInterval = interval;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable wins over Serializable when a type implements both. The key names must stay
        // identical to those read by CostCalculatorFragmentArgs.fromBundle, or that side reports
        // the argument as missing.
        if (Parcelable.class.isAssignableFrom(Car.class)) {
            bundle.putParcelable("car", (Parcelable) this.car);
        } else if (Serializable.class.isAssignableFrom(Car.class)) {
            bundle.putSerializable("car", (Serializable) (Object) this.car);
        } else {
            throw new UnsupportedOperationException(u_2.a(Car.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        if (Parcelable.class.isAssignableFrom(Interval.class)) {
            bundle.putParcelable("tripInterval", (Parcelable) (Object) this.tripInterval);
        } else if (Serializable.class.isAssignableFrom(Interval.class)) {
            bundle.putSerializable("tripInterval", this.tripInterval);
        } else {
            throw new UnsupportedOperationException(u_2.a(Interval.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToCostCalculator)) {
            return false;
        }
        ToCostCalculator toCostCalculator = (ToCostCalculator) obj;
        if (!AppUtils.objectsEqual(this.car, toCostCalculator.car)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.tripInterval, toCostCalculator.tripInterval)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computed as 31 * car hash + interval hash, matching the field order of equals. For
        // example, hashes 2 and 5 give 67.
        return this.tripInterval.hashCode() + (this.car.hashCode() * 31);
    }

    public String toString() {
        StringBuilder e = c_2.e("ToCostCalculator(car=");
        e.append(this.car);
        e.append(", tripInterval=");
        e.append(this.tripInterval);
        e.append(')');
        return e.toString();
    }
}
