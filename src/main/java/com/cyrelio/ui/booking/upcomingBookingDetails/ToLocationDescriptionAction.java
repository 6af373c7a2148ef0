/*
 * Describes the navigation step to a car's location description. The fixed action id comes with a
 * Bundle that holds the car under the key "car". Equality and hashing depend only on the car, so
 * actions built from equal cars are interchangeable.
 */
package com.cyrelio.ui.booking.upcomingBookingDetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.dashboard.Car;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ToLocationDescriptionAction implements NavDirections {
    public final Car car;

    /**
     * Set once from the constructor and shared by all instances.
     */
    public final int actionId;

    public ToLocationDescriptionAction(Car car) {
        this.car = car;
        this.actionId = R.id.toLocationDescription;
    }

    /**
     * A new Bundle is built on each call. Parcelable is tried before Serializable, and the choice
     * depends only on the Car class.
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
            // This runs only if Car implements neither interface, and then every call fails the
            // same way.
            throw new UnsupportedOperationException(u_2.a(Car.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return result;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    /**
     * Returns true for the same instance, or for another action of this class whose car
     * objectsEqual accepts.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ToLocationDescriptionAction) {
                ToLocationDescriptionAction otherAction = (ToLocationDescriptionAction) other;
                if (AppUtils.objectsEqual(this.car, otherAction.car)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Needs a non-null car, which the constructor does not check.
     */
    @Override
    public final int hashCode() {
        return this.car.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.c_2.e("ToLocationDescription(car=");
        builder.append(this.car);
        return builder.append(')').toString();
    }
}
