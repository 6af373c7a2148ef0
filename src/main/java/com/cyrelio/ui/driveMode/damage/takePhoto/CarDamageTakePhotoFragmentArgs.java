/*
 * Rebuilds the three arguments of the take-photo screen from a navigation Bundle and holds them as
 * immutable fields. fromBundle checks the keys in a fixed order: selectedDamageArea, then
 * selectedDamageType, then damageDescription. It throws on the first one that fails, so a caller
 * sees only the earliest problem. The area and type must be present and non-null; the description
 * key must be present, but its value may be null. equals, hashCode and toString cover all three
 * fields.
 */
package com.cyrelio.ui.driveMode.damage.takePhoto;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.booking.CarDamage;
import com.cyrelio.sharedmodels.booking.CarDamageArea;

import java.io.Serializable;

import args.BundleArgChecker;
import app.util5.AppUtils;

public final class CarDamageTakePhotoFragmentArgs implements NavArgs {
    /**
     * May be null: fromBundle stores whatever getString returns, and both hashCode and equals
     * accept a null value here.
     */
    public final String damageDescription;
    public final CarDamageArea selectedDamageArea;
    public final CarDamage.Type selectedDamageType;

    public CarDamageTakePhotoFragmentArgs(CarDamageArea carDamageArea, CarDamage.Type type, String str) {
        this.selectedDamageArea = carDamageArea;
        this.selectedDamageType = type;
        this.damageDescription = str;
    }

    /**
     * Each key passes up to three tests: it is present in the bundle, its declared class
     * implements Parcelable or Serializable, and its value is non-null. The class test depends
     * only on the type, so it gives the same answer on every call.
     */
    public static final CarDamageTakePhotoFragmentArgs fromBundle(Bundle bundle) {
        String str;
        if (BundleArgChecker.hasArgument(bundle, "bundle", CarDamageTakePhotoFragmentArgs.class, "selectedDamageArea")) {
            if (Parcelable.class.isAssignableFrom(CarDamageArea.class) || Serializable.class.isAssignableFrom(CarDamageArea.class)) {
                // bundle.get returns the stored object untyped. The cast relies on the class test
                // above and throws ClassCastException if an object of another type was stored
                // under this key.
                CarDamageArea carDamageArea = (CarDamageArea) bundle.get("selectedDamageArea");
                if (carDamageArea != null) {
                    if (bundle.containsKey("selectedDamageType")) {
                        if (Parcelable.class.isAssignableFrom(CarDamage.Type.class) || Serializable.class.isAssignableFrom(CarDamage.Type.class)) {
                            CarDamage.Type type = (CarDamage.Type) bundle.get("selectedDamageType");
                            if (type != null) {
                                if (bundle.containsKey("damageDescription")) {
                                    // The key must exist, yet a null stored under it is accepted
                                    // and kept, unlike the two keys checked before it.
                                    str = bundle.getString("damageDescription");
                                    return new CarDamageTakePhotoFragmentArgs(carDamageArea, type, str);
                                }
                                throw new IllegalArgumentException("Required argument \"damageDescription\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Argument \"selectedDamageType\" is marked as non-null but was passed a null value.");
                        }
                        throw new UnsupportedOperationException(u_2.a(CarDamage.Type.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                    throw new IllegalArgumentException("Required argument \"selectedDamageType\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"selectedDamageArea\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(u_2.a(CarDamageArea.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"selectedDamageArea\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final int hashCode() {
        int i;
        // Fields are folded in with the 31 multiplier, and a null description counts as 0. For
        // example, area hash 1, type hash 2 and a null description give (1*31+2)*31+0 = 1023.
        int hashCode = (((this.selectedDamageArea.hashCode() * 31) + this.selectedDamageType.hashCode()) * 31);
        String str = this.damageDescription;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        return i + hashCode;
    }

    @Override
    public final String toString() {
        return u_2.d(c_2.e("CarDamageTakePhotoFragmentArgs(selectedDamageArea=").append(this.selectedDamageArea).append(", selectedDamageType=").append(this.selectedDamageType).append(", damageDescription="), this.damageDescription, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarDamageTakePhotoFragmentArgs)) {
            return false;
        }
        CarDamageTakePhotoFragmentArgs carDamageTakePhotoFragmentArgs = (CarDamageTakePhotoFragmentArgs) obj;
        return AppUtils.objectsEqual(this.selectedDamageArea, carDamageTakePhotoFragmentArgs.selectedDamageArea) && this.selectedDamageType == carDamageTakePhotoFragmentArgs.selectedDamageType && AppUtils.objectsEqual(this.damageDescription, carDamageTakePhotoFragmentArgs.damageDescription);
    }
}
