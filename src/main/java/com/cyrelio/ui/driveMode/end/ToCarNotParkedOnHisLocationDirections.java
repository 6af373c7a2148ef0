/*
 * Builds the navigation action to the car-not-parked screen, carrying a DistanceType under the
 * Bundle key "distanceType". Equality and hashing use only that value, since every instance has
 * the same action id.
 */
package com.cyrelio.ui.driveMode.end;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;

import java.io.Serializable;

public final class ToCarNotParkedOnHisLocationDirections implements NavDirections {
    public final int actionId;
    public final DistanceType distanceType;

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // DistanceType is an enum that does not implement Parcelable, and Java enums are
        // Serializable. This check therefore fails, and the value is stored with putSerializable,
        // so the throwing branch is not reached for this type.
        if (Parcelable.class.isAssignableFrom(DistanceType.class)) {
            bundle.putParcelable("distanceType", (Parcelable) (Object) this.distanceType);
        } else if (!Serializable.class.isAssignableFrom(DistanceType.class)) {
            throw new UnsupportedOperationException(u_2.a(DistanceType.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        } else {
            bundle.putSerializable("distanceType", this.distanceType);
        }
        return bundle;
    }

    public ToCarNotParkedOnHisLocationDirections(DistanceType distanceType) {
        this.distanceType = distanceType;
        // The destination id is fixed for the class and does not depend on the distance passed in.
        this.actionId = R.id.toCarNotParkedOnHisLocationFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToCarNotParkedOnHisLocationDirections)) {
            return false;
        }
        ToCarNotParkedOnHisLocationDirections toCarNotParkedOnHisLocationDirections = (ToCarNotParkedOnHisLocationDirections) obj;
        // Enum constants are singletons, so comparing by reference gives the same result as
        // comparing by value here.
        return this.distanceType == toCarNotParkedOnHisLocationDirections.distanceType;
    }

    @Override
    public int hashCode() {
        return this.distanceType.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = c_2.e("ToCarNotParkedOnHisLocationFragment(distanceType=");
        builder.append(this.distanceType);
        builder.append(')');
        return builder.toString();
    }
}
