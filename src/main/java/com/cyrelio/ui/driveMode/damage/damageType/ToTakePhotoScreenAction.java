/*
 * Describes navigation to the photo capture screen with three arguments under the fixed
 * toTakePhotoScreen action id: the damage area, the damage type and an optional free-text
 * description. getArguments writes each value under its own key, choosing putParcelable or
 * putSerializable according to its type, and writes the description with putString. Equality
 * compares all three fields. Hashing folds them together with the multiply-by-31 scheme and gives
 * a null description the value zero.
 */
package com.cyrelio.ui.driveMode.damage.damageType;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.CarDamage;
import com.cyrelio.sharedmodels.booking.CarDamageArea;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ToTakePhotoScreenAction implements NavDirections {
    public final CarDamageArea selectedDamageArea;

    public final CarDamage.Type selectedDamageType;

    public final String damageDescription;

    public final int actionId;

    public ToTakePhotoScreenAction(CarDamageArea selectedDamageArea, CarDamage.Type selectedDamageType, String damageDescription) {
        super();
        this.selectedDamageArea = selectedDamageArea;
        this.selectedDamageType = selectedDamageType;
        this.damageDescription = damageDescription;
        this.actionId = R.id.toTakePhotoScreen;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // CarDamageArea goes into putParcelable without a cast, so the language requires it to be
        // Parcelable and this branch runs.
        if (Parcelable.class.isAssignableFrom(CarDamageArea.class)) {
            bundle.putParcelable("selectedDamageArea", this.selectedDamageArea);
        } else {
            if (!Serializable.class.isAssignableFrom(CarDamageArea.class)) {
                throw new UnsupportedOperationException(u_2.a(CarDamageArea.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }

            bundle.putSerializable("selectedDamageArea", (Serializable) (Object) this.selectedDamageArea);
        }

        // CarDamage.Type is passed to putSerializable below with no cast, so it is Serializable.
        // This run-time Parcelable test decides which of the two branches stores it.
        if (Parcelable.class.isAssignableFrom(CarDamage.Type.class)) {
            bundle.putParcelable("selectedDamageType", (Parcelable) (Object) this.selectedDamageType);
        } else {
            if (!Serializable.class.isAssignableFrom(CarDamage.Type.class)) {
                throw new UnsupportedOperationException(u_2.a(CarDamage.Type.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }

            bundle.putSerializable("selectedDamageType", this.selectedDamageType);
        }

        // The description is the only argument allowed to be null, and it is stored as is with
        // putString.
        bundle.putString("damageDescription", this.damageDescription);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToTakePhotoScreenAction)) {
            return false;
        } else {
            ToTakePhotoScreenAction otherAction = (ToTakePhotoScreenAction) other;
            if (!AppUtils.objectsEqual(this.selectedDamageArea, otherAction.selectedDamageArea)) {
                return false;
            } else if (this.selectedDamageType != otherAction.selectedDamageType) {
                return false;
            } else {
                return AppUtils.objectsEqual(this.damageDescription, otherAction.damageDescription);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: an area hash of 2, a type hash of 5 and a null description give (2*31+5)*31+0 =
        // 67*31 = 2077. The area and type are dereferenced, so they must be non-null.
        int result = this.selectedDamageArea.hashCode();
        result = result * 31 + this.selectedDamageType.hashCode();
        String description = this.damageDescription;
        return result * 31 + (description == null ? 0 : description.hashCode());
    }

    @Override
    public final String toString() {
        return u_2.d(android.support.v4.media.c_2.e("ToTakePhotoScreen(selectedDamageArea=").append(this.selectedDamageArea)
                .append(", selectedDamageType=").append(this.selectedDamageType).append(", damageDescription="),
                this.damageDescription, ')');
    }
}
