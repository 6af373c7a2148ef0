/*
 * Holds the Car that a navigation destination requires and rebuilds it from a Bundle. fromBundle
 * checks first that the car key exists, then that Car is Parcelable or Serializable, then that the
 * stored value is not null. It throws at the first check that fails. Two instances are equal
 * exactly when their cars are equal.
 */
package com.cyrelio.ui.booking.locationDescription;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import args.BundleArgChecker;

import app.util5.AppUtils;

import com.cyrelio.sharedmodels.dashboard.Car;

import java.io.Serializable;

public final class LocationDescriptionFragmentArgs
implements NavArgs {
    public final Car car;

    public LocationDescriptionFragmentArgs(Car car) {
        this.car = car;
    }

    public static final LocationDescriptionFragmentArgs fromBundle(Bundle bundle) {
        if (BundleArgChecker.hasArgument(bundle, "bundle", LocationDescriptionFragmentArgs.class, "car")) {
            // The class test gives the same answer on every call, so it can only fail if Car stops
            // implementing both interfaces.
            if (Parcelable.class.isAssignableFrom(Car.class) || Serializable.class.isAssignableFrom(Car.class)) {
                Car car = (Car) bundle.get("car");
                // Having a key is not enough: a key mapped to null reaches this point and is
                // refused below.
                if (car != null) {
                    return new LocationDescriptionFragmentArgs(car);
                }
                throw new IllegalArgumentException("Argument \"car\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(u_2.a(Car.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"car\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LocationDescriptionFragmentArgs) {
                other = (LocationDescriptionFragmentArgs)other;
                if (AppUtils.objectsEqual(this.car, ((LocationDescriptionFragmentArgs)other).car)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which compares only the car.
        return this.car.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = c_2.e("LocationDescriptionFragmentArgs(car=");
        stringBuilder.append(this.car);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
