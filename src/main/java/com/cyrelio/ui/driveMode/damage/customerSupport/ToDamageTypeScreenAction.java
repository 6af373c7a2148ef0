/*
 * Describes navigation to the damage type screen, pairing the fixed toDamageTypeScreen action id
 * with the chosen damage area. The area is packed into the argument Bundle under the key
 * selectedDamageArea. Equality and hashing depend only on the damage area, because the action id
 * is the same for every instance.
 */
package com.cyrelio.ui.driveMode.damage.customerSupport;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.CarDamageArea;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ToDamageTypeScreenAction implements NavDirections {
    public final CarDamageArea selectedDamageArea;

    public final int actionId;

    public ToDamageTypeScreenAction(CarDamageArea selectedDamageArea) {
        super();
        this.selectedDamageArea = selectedDamageArea;
        this.actionId = R.id.toDamageTypeScreen;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // CarDamageArea is passed to putParcelable without a cast, so the language requires it to
        // be Parcelable and this branch is the one taken. The else branch only matters for a type
        // that is not Parcelable, and it throws when the type is not Serializable either.
        if (Parcelable.class.isAssignableFrom(CarDamageArea.class)) {
            bundle.putParcelable("selectedDamageArea", this.selectedDamageArea);
        } else {
            if (!Serializable.class.isAssignableFrom(CarDamageArea.class)) {
                throw new UnsupportedOperationException(u_2.a(CarDamageArea.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }

            bundle.putSerializable("selectedDamageArea", (Serializable) (Object) this.selectedDamageArea);
        }

        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToDamageTypeScreenAction)) {
            return false;
        } else {
            ToDamageTypeScreenAction otherAction = (ToDamageTypeScreenAction) other;
            return AppUtils.objectsEqual(this.selectedDamageArea, otherAction.selectedDamageArea);
        }
    }

    @Override
    public final int hashCode() {
        // The area is dereferenced, so a null area makes this throw. actionId is left out because
        // it never differs between instances.
        return this.selectedDamageArea.hashCode();
    }

    @Override
    public final String toString() {
        return android.support.v4.media.c_2.e("ToDamageTypeScreen(selectedDamageArea=").append(this.selectedDamageArea)
                .append(')').toString();
    }
}
