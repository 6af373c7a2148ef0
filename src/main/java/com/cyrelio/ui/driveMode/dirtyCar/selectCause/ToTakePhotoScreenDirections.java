/*
 * Builds the navigation action to the take-photo screen and carries the chosen dirty-car cause.
 * getArguments packs the cause into a Bundle under the key "dirtyCarCause", the key the take-photo
 * screen's argument parser reads back. Equality and hashing depend only on the cause.
 */
package com.cyrelio.ui.driveMode.dirtyCar.selectCause;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.DirtyCarCause;

import java.io.Serializable;

public final class ToTakePhotoScreenDirections implements NavDirections {
    public final int actionId;
    public final DirtyCarCause dirtyCarCause;

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The type check picks how the cause is stored: as a Parcelable if its class implements
        // Parcelable, otherwise as a Serializable. A class implementing neither makes the call
        // throw instead of returning a Bundle without the argument.
        if (Parcelable.class.isAssignableFrom(DirtyCarCause.class)) {
            bundle.putParcelable("dirtyCarCause", (Parcelable) (Object) this.dirtyCarCause);
        } else if (!Serializable.class.isAssignableFrom(DirtyCarCause.class)) {
            throw new UnsupportedOperationException(u_2.a(DirtyCarCause.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        } else {
            bundle.putSerializable("dirtyCarCause", this.dirtyCarCause);
        }
        return bundle;
    }

    public ToTakePhotoScreenDirections(DirtyCarCause dirtyCarCause) {
        this.dirtyCarCause = dirtyCarCause;
        // The action id is the same for every instance, so leaving it out of equals and hashCode
        // loses nothing.
        this.actionId = R.id.toTakePhotoScreen;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToTakePhotoScreenDirections)) {
            return false;
        }
        ToTakePhotoScreenDirections toTakePhotoScreenDirections = (ToTakePhotoScreenDirections) obj;
        // Causes are compared by reference, so two actions are equal only when they hold the very
        // same cause object.
        return this.dirtyCarCause == toTakePhotoScreenDirections.dirtyCarCause;
    }

    @Override
    public int hashCode() {
        return this.dirtyCarCause.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = c_2.e("ToTakePhotoScreen(dirtyCarCause=");
        builder.append(this.dirtyCarCause);
        builder.append(')');
        return builder.toString();
    }
}
