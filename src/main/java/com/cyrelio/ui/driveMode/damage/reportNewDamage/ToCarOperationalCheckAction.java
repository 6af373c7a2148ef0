/*
 * Describes one navigation step, the toCarOperationalCheck action, which carries a single
 * CarDamageArea. The navigation library reads getActionId for the destination and getArguments for
 * the bundle that destination receives. equals and hashCode compare only the area, since the
 * action id is the same for every instance.
 */
package com.cyrelio.ui.driveMode.damage.reportNewDamage;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.CarDamageArea;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ToCarOperationalCheckAction implements NavDirections {
    public final int actionId = R.id.toCarOperationalCheck;
    /**
     * getArguments packs this under the key "selectedDamageArea", which is the name the receiving
     * side must look up.
     */
    public final CarDamageArea selectedDamageArea;

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    public ToCarOperationalCheckAction(CarDamageArea carDamageArea) {
        this.selectedDamageArea = carDamageArea;
    }

    /**
     * The bundle method is chosen from the declared CarDamageArea class, not from the instance, so
     * the same branch runs on every call. Parcelable is tried before Serializable. A type
     * implementing neither makes the call throw UnsupportedOperationException instead of returning
     * a bundle.
     */
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (Parcelable.class.isAssignableFrom(CarDamageArea.class)) {
            bundle.putParcelable("selectedDamageArea", this.selectedDamageArea);
        } else if (Serializable.class.isAssignableFrom(CarDamageArea.class)) {
            bundle.putSerializable("selectedDamageArea", (Serializable) (Object) this.selectedDamageArea);
        } else {
            throw new UnsupportedOperationException(u_2.a(CarDamageArea.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        return this.selectedDamageArea.hashCode();
    }

    @Override
    public final String toString() {
        return c_2.e("ToCarOperationalCheck(selectedDamageArea=").append(this.selectedDamageArea).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToCarOperationalCheckAction)) {
            return false;
        }
        ToCarOperationalCheckAction toCarOperationalCheckAction = (ToCarOperationalCheckAction) obj;
        return AppUtils.objectsEqual(this.selectedDamageArea, toCarOperationalCheckAction.selectedDamageArea);
    }
}
