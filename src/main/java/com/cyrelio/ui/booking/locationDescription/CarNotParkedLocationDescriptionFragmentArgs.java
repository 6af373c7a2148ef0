/*
 * Holds the single required Car argument for a navigation destination and rebuilds it from a
 * Bundle. fromBundle checks three things in order: that the key car is present, that Car can live
 * in a Bundle as Parcelable or Serializable, and that the stored value is not null. Each failed
 * step throws its own exception. Equality and hash code rest on the car alone.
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

public final class CarNotParkedLocationDescriptionFragmentArgs
implements NavArgs {
    public final Car car;

    public CarNotParkedLocationDescriptionFragmentArgs(Car car) {
        this.car = car;
    }

    public static final CarNotParkedLocationDescriptionFragmentArgs fromBundle(Bundle bundle) {
        if (BundleArgChecker.hasArgument(bundle, "bundle", CarNotParkedLocationDescriptionFragmentArgs.class, "car")) {
            // Tested against the Car class, not the stored value, so the result is the same on
            // every call.
            if (Parcelable.class.isAssignableFrom(Car.class) || Serializable.class.isAssignableFrom(Car.class)) {
                // bundle.get returns Object. The cast throws ClassCastException if a value of
                // another type was stored under car.
                Car car = (Car) bundle.get("car");
                if (car != null) {
                    return new CarNotParkedLocationDescriptionFragmentArgs(car);
                }
                // An explicit null stored under car passes the presence check above but is
                // rejected here.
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
            if (other instanceof CarNotParkedLocationDescriptionFragmentArgs) {
                other = (CarNotParkedLocationDescriptionFragmentArgs)other;
                if (AppUtils.objectsEqual(this.car, ((CarNotParkedLocationDescriptionFragmentArgs)other).car)) {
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
        // Uses Car.hashCode, so args that compare equal through their cars also hash alike.
        return this.car.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = c_2.e("CarNotParkedLocationDescriptionFragmentArgs(car=");
        stringBuilder.append(this.car);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
