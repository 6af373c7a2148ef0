/*
 * Rebuilds the required Car argument of the explore car-details destination from a Bundle.
 * fromBundle checks through BundleArgChecker that "car" is present, reads and casts the value, and
 * throws IllegalArgumentException with separate messages for a missing key and a null value.
 * Equality and hashing depend only on the car.
 */
package com.cyrelio.ui.explore;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.dashboard.Car;

import args.BundleArgChecker;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ExploreCarDetailsFragmentArgs implements NavArgs {
    public final Car car;

    public static final ExploreCarDetailsFragmentArgs fromBundle(Bundle bundle) {
        // When the key is absent, control skips to the last throw; a present key holding null
        // reaches the earlier "non-null" throw instead.
        if (BundleArgChecker.hasArgument(bundle, "bundle", ExploreCarDetailsFragmentArgs.class, "car")) {
            Car car;
            if (Parcelable.class.isAssignableFrom(Car.class) || Serializable.class.isAssignableFrom(Car.class)) {
                // A value of another type under "car" makes this cast throw ClassCastException.
                car = (Car) bundle.get("car");
            } else {
                throw new UnsupportedOperationException(u_2.a(Car.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            // Instances built by fromBundle therefore never hold a null car, and hashCode relies
            // on that.
            if (car != null) {
                return new ExploreCarDetailsFragmentArgs(car);
            }
            throw new IllegalArgumentException("Argument \"car\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"car\" is missing and does not have an android:defaultValue");
    }

    @Override
    public String toString() {
        return android.support.v4.media.c_2.e("ExploreCarDetailsFragmentArgs(car=").append(this.car).append(')').toString();
    }

    public ExploreCarDetailsFragmentArgs(Car car) {
        this.car = car;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExploreCarDetailsFragmentArgs)) {
            return false;
        }
        return AppUtils.objectsEqual(this.car, ((ExploreCarDetailsFragmentArgs) obj).car);
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException for an instance built directly with a null car.
        return this.car.hashCode();
    }
}
