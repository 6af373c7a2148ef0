/*
 * Describes the navigation step to the location-description destination and carries a Car.
 * actionId is fixed to R.id.toLocationDescriptionFragment, and getArguments places the car under
 * the key "car" in a new Bundle each time it is called. Equality and hashing depend only on the
 * car.
 */
package com.cyrelio.ui.driveMode.farLocation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.dashboard.Car;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ToLocationDescriptionAction implements NavDirections {
    public final int actionId;
    public final Car car;

    /**
     * Unlike the other actions in this package, the car is stored without a parameter check.
     */
    public ToLocationDescriptionAction(Car car) {
        this.car = car;
        this.actionId = R.id.toLocationDescriptionFragment;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        Parcelable parcelable = this.car;
        // Parcelable is checked first, so a Car that is both Parcelable and Serializable goes in
        // through putParcelable.
        if (Parcelable.class.isAssignableFrom(Car.class)) {
            result.putParcelable("car", parcelable);
        } else if (Serializable.class.isAssignableFrom(Car.class)) {
            result.putSerializable("car", (Serializable) parcelable);
        } else {
            throw new UnsupportedOperationException(u_2.a(Car.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        return result;
    }

    @Override
    public String toString() {
        return android.support.v4.media.c_2.e("ToLocationDescriptionFragment(car=").append(this.car).append(')').toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToLocationDescriptionAction)) {
            return false;
        }
        return AppUtils.objectsEqual(this.car, ((ToLocationDescriptionAction) obj).car);
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when the action was constructed with a null car.
        return this.car.hashCode();
    }
}
