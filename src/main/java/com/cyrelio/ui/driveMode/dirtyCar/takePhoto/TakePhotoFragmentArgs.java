/*
 * Rebuilds the take-photo screen's single argument, the dirty-car cause, from a navigation Bundle
 * by reading the "dirtyCarCause" key that the matching directions class writes. fromBundle throws
 * on a missing key, on a type that cannot be stored, and on a null value. An instance returned by
 * fromBundle therefore always holds a non-null cause.
 */
package com.cyrelio.ui.driveMode.dirtyCar.takePhoto;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.booking.DirtyCarCause;

import java.io.Serializable;

public final class TakePhotoFragmentArgs implements NavArgs {
    public final DirtyCarCause dirtyCarCause;

    public static TakePhotoFragmentArgs fromBundle(Bundle bundle) {
        // The cause is required, so a missing key throws instead of falling back to a default.
        if (!args.BundleArgChecker.hasArgument(bundle, "bundle", TakePhotoFragmentArgs.class, "dirtyCarCause")) {
            throw new IllegalArgumentException("Required argument \"dirtyCarCause\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(DirtyCarCause.class) && !Serializable.class.isAssignableFrom(DirtyCarCause.class)) {
            throw new UnsupportedOperationException(u_2.a(DirtyCarCause.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        } else {
            // The value is read untyped and cast. A key mapped to null passes the presence check
            // above and is rejected just below.
            DirtyCarCause dirtyCarCause = (DirtyCarCause) bundle.get("dirtyCarCause");
            if (dirtyCarCause != null) {
                return new TakePhotoFragmentArgs(dirtyCarCause);
            }
            throw new IllegalArgumentException("Argument \"dirtyCarCause\" is marked as non-null but was passed a null value.");
        }
    }

    public TakePhotoFragmentArgs(DirtyCarCause dirtyCarCause) {
        this.dirtyCarCause = dirtyCarCause;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TakePhotoFragmentArgs)) {
            return false;
        }
        TakePhotoFragmentArgs takePhotoFragmentArgs = (TakePhotoFragmentArgs) obj;
        // The causes are compared by reference, matching the directions class that produces this
        // argument.
        return this.dirtyCarCause == takePhotoFragmentArgs.dirtyCarCause;
    }

    @Override
    public int hashCode() {
        return this.dirtyCarCause.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = c_2.e("DirtyCarTakePhotoFragmentArgs(dirtyCarCause=");
        builder.append(this.dirtyCarCause);
        builder.append(')');
        return builder.toString();
    }
}
