/*
 * Describes the navigation step from explore to the car-details destination, carrying the selected
 * Car. actionId is fixed to R.id.toCarDetails, and getArguments writes the car into a new Bundle
 * under "car" each time it is called. Equality and hashing use only the car, so two actions for
 * equal cars are interchangeable as NavDirections.
 */
package com.cyrelio.ui.explore;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.dashboard.Car;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ToCarDetailsAction implements NavDirections {
    public final int actionId;
    public final Car car;

    public ToCarDetailsAction(Car car) {
        // The check runs before assignment, and hashCode dereferences car with no further check.
        AppUtils.checkParameterIsNotNull(car, "car");
        this.car = car;
        this.actionId = R.id.toCarDetails;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        Parcelable parcelable = this.car;
        // Checking Parcelable first means a Car that also implements Serializable is written with
        // putParcelable.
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
        return android.support.v4.media.c_2.e("ToCarDetails(car=").append(this.car).append(')').toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToCarDetailsAction)) {
            return false;
        }
        // actionId is the same constant in every instance, so only the cars are compared.
        return AppUtils.objectsEqual(this.car, ((ToCarDetailsAction) obj).car);
    }

    @Override
    public int hashCode() {
        return this.car.hashCode();
    }
}
