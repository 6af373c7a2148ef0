/*
 * Describes the navigation step to the cost calculator. It carries a car and a trip interval.
 * getArguments stores them under "car" and "tripInterval", and each is written through whichever
 * of Parcelable or Serializable its class implements. equals, hashCode and toString all use both
 * values, so an action differs whenever either the car or the interval differs.
 */
package com.cyrelio.ui.booking.upcomingBookingDetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.dashboard.Car;

import java.io.Serializable;

import org.threeten.extra.Interval;

import app.util5.AppUtils;

public final class ToCostCalculatorAction implements NavDirections {
    public final Car car;

    /**
     * This is a threeten-extra Interval, a span between two instants.
     */
    public final Interval tripInterval;

    public final int actionId;

    public ToCostCalculatorAction(Car car, Interval tripInterval) {
        this.car = car;
        this.tripInterval = tripInterval;
        this.actionId = R.id.toCostCalculator;
    }

    /**
     * The car is written first. If either value's class supports neither form, the matching
     * exception is thrown and no Bundle is returned.
     */
    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        Car carValue = this.car;
        if (Parcelable.class.isAssignableFrom(Car.class)) {
            result.putParcelable("car", carValue);
        } else if (Serializable.class.isAssignableFrom(Car.class)) {
            result.putSerializable("car", (Serializable) (Object) carValue);
        } else {
            throw new UnsupportedOperationException(u_2.a(Car.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // The same test is repeated for the interval's class. The casts through Object only
        // satisfy the compiler, and the branch taken depends only on the class.
        Interval tripIntervalValue = this.tripInterval;
        if (Parcelable.class.isAssignableFrom(Interval.class)) {
            result.putParcelable("tripInterval", (Parcelable) (Object) tripIntervalValue);
        } else if (Serializable.class.isAssignableFrom(Interval.class)) {
            result.putSerializable("tripInterval", tripIntervalValue);
        } else {
            throw new UnsupportedOperationException(u_2.a(Interval.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return result;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    /**
     * Both fields must satisfy objectsEqual, with the car checked first. Failing either check
     * falls through to false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ToCostCalculatorAction) {
                ToCostCalculatorAction otherAction = (ToCostCalculatorAction) other;
                if (AppUtils.objectsEqual(this.car, otherAction.car)) {
                    if (AppUtils.objectsEqual(this.tripInterval, otherAction.tripInterval)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The value is 31 times the car hash plus the interval hash. For example, a car hash of 2 and
     * an interval hash of 5 give 67. Large hashes wrap around in int arithmetic, and a null in
     * either field throws.
     */
    @Override
    public final int hashCode() {
        return this.tripInterval.hashCode() + (this.car.hashCode() * 31);
    }

    /**
     * The output has the form ToCostCalculator(car=..., tripInterval=...), using each value's own
     * toString.
     */
    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.c_2.e("ToCostCalculator(car=");
        builder.append(this.car);
        builder.append(", tripInterval=");
        return builder.append(this.tripInterval).append(')').toString();
    }
}
