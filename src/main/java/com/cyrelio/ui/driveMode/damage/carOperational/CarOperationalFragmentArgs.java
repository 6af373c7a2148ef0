/*
 * Navigation arguments for the car-operational screen, holding the selected damage area.
 * fromBundle rebuilds them from a Bundle through three checks: the "selectedDamageArea" key must
 * be present, CarDamageArea must be Parcelable or Serializable, and the stored value must be
 * non-null. Each failed check throws with a message naming the argument. equals, hashCode and
 * toString use only the damage area.
 */
package com.cyrelio.ui.driveMode.damage.carOperational;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.booking.CarDamageArea;

import java.io.Serializable;

import app.util5.AppUtils;
import args.BundleArgChecker;

public final class CarOperationalFragmentArgs implements NavArgs {
    public final CarDamageArea selectedDamageArea;

    public static final CarOperationalFragmentArgs fromBundle(Bundle bundle) {
        // A missing key throws IllegalArgumentException, because the argument has no default value
        // to fall back on.
        if (!BundleArgChecker.containsArgument(bundle, "bundle", CarOperationalFragmentArgs.class, "selectedDamageArea")) {
            throw new IllegalArgumentException("Required argument \"selectedDamageArea\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(CarDamageArea.class) && !Serializable.class.isAssignableFrom(CarDamageArea.class)) {
            throw new UnsupportedOperationException(u_2.a(CarDamageArea.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        } else {

            // The key is known to be present, so null here means an explicit null value; the cast
            // accepts null, and the next check is what rejects it.
            CarDamageArea selectedDamageArea = (CarDamageArea) bundle.get("selectedDamageArea");
            if (selectedDamageArea == null) {
                throw new IllegalArgumentException("Argument \"selectedDamageArea\" is marked as non-null but was passed a null value.");
            } else {
                CarOperationalFragmentArgs result = new CarOperationalFragmentArgs(selectedDamageArea);
                return result;
            }
        }
    }

    public CarOperationalFragmentArgs(CarDamageArea selectedDamageArea) {
        this.selectedDamageArea = selectedDamageArea;
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.c_2.e("CarOperationalFragmentArgs(selectedDamageArea=");
        return builder.append(this.selectedDamageArea).append(')').toString();
    }

    @Override
    public int hashCode() {
        // Instances built by fromBundle always have a non-null damage area, so the hash needs no
        // null guard for them.
        return this.selectedDamageArea.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; any other object must be this class with an equal
        // damage area.
        if (this != other) {
            if (other instanceof CarOperationalFragmentArgs) {
                CarOperationalFragmentArgs args = (CarOperationalFragmentArgs) other;
                if (AppUtils.objectsEqual(this.selectedDamageArea, args.selectedDamageArea)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
