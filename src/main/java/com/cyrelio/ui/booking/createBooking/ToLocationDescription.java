/*
 * Describes the navigation action to the location description screen, which carries a single car.
 * getArguments writes it under the key car: as a Parcelable when Car implements Parcelable,
 * otherwise as a Serializable, otherwise it throws UnsupportedOperationException.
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

import app.util5.AppUtils;

public final class ToLocationDescription implements NavDirections {

    /**
     * Generated id of the toLocationDescription action, returned by getActionId.
     */
    public final int actionId = R.id.toLocationDescription;

    public final Car car;

    public ToLocationDescription(Car car) {
        this.car = car;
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
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToLocationDescription)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.car, ((ToLocationDescription) obj).car)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is just the car's own hash, since car is the only field that equals compares.
        return this.car.hashCode();
    }

    public String toString() {
        StringBuilder e = c_2.e("ToLocationDescription(car=");
        e.append(this.car);
        e.append(')');
        return e.toString();
    }
}
