/*
 * Rebuilds the cost calculator's two required navigation arguments, a car and a trip interval,
 * from a Bundle and holds them as a fixed pair of values. fromBundle checks car before
 * tripInterval, so a bundle lacking both reports only car. Each value must be present and
 * non-null, or an IllegalArgumentException is thrown. equals, hashCode and toString handle the two
 * fields in the same order, car then tripInterval.
 */
package com.cyrelio.ui.booking.costCalculator;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.dashboard.Car;

import java.io.Serializable;

import org.threeten.extra.Interval;

import args.BundleArgChecker;
import app.util5.AppUtils;

public final class CostCalculatorFragmentArgs implements NavArgs {

    public final Car car;

    public final Interval tripInterval;

    /**
     * Each value is read with an untyped bundle.get and a cast. Before that, the
     * Parcelable/Serializable test gates the read: a type that passes neither throws
     * UnsupportedOperationException before any value is fetched.
     */
    public static final CostCalculatorFragmentArgs fromBundle(Bundle bundle) {
        if (!BundleArgChecker.hasArgument(bundle, "bundle", CostCalculatorFragmentArgs.class, "car")) {
            throw new IllegalArgumentException("Required argument \"car\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(Car.class) || Serializable.class.isAssignableFrom(Car.class)) {
            Car car = (Car) bundle.get("car");
            if (car == null) {
                throw new IllegalArgumentException("Argument \"car\" is marked as non-null but was passed a null value.");
            } else if (bundle.containsKey("tripInterval")) {
                if (Parcelable.class.isAssignableFrom(Interval.class) || Serializable.class.isAssignableFrom(Interval.class)) {
                    Interval interval = (Interval) bundle.get("tripInterval");
                    if (interval != null) {
                        return new CostCalculatorFragmentArgs(car, interval);
                    }
                    throw new IllegalArgumentException("Argument \"tripInterval\" is marked as non-null but was passed a null value.");
                }
                throw new UnsupportedOperationException(u_2.a(Interval.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            } else {
                throw new IllegalArgumentException("Required argument \"tripInterval\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new UnsupportedOperationException(u_2.a(Car.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public String toString() {
        StringBuilder e = c_2.e("CostCalculatorFragmentArgs(car=");
        e.append(this.car);
        e.append(", tripInterval=");
        e.append(this.tripInterval);
        e.append(')');
        return e.toString();
    }

    public CostCalculatorFragmentArgs(Car car2, Interval interval) {
        this.car = car2;
        this.tripInterval = interval;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CostCalculatorFragmentArgs)) {
            return false;
        }
        CostCalculatorFragmentArgs costCalculatorFragmentArgs = (CostCalculatorFragmentArgs) obj;
        if (!AppUtils.objectsEqual(this.car, costCalculatorFragmentArgs.car)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.tripInterval, costCalculatorFragmentArgs.tripInterval)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computed as 31 * car hash + interval hash, the same field order that equals compares.
        // For example, hashes 2 and 5 give 62 + 5 = 67.
        return this.tripInterval.hashCode() + (this.car.hashCode() * 31);
    }
}
