/*
 * Rebuilds the one required distance-type argument of a navigation destination from a Bundle and
 * gives it value equality. Callers go through fromBundle, which asks BundleArgChecker whether
 * "distanceType" is present, reads and casts the stored value, and turns a missing key or a null
 * value into an IllegalArgumentException. equals and hashCode look only at distanceType.
 */
package com.cyrelio.ui.driveMode.farLocation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import com.cyrelio.ui.driveMode.end.DistanceType;

import args.BundleArgChecker;

import java.io.Serializable;

public final class CarNotParkedOnHisLocationFragmentArgs implements NavArgs {
    public final DistanceType distanceType;

    public static final CarNotParkedOnHisLocationFragmentArgs fromBundle(Bundle bundle) {
        // A false result here skips every read below and falls through to the final "missing"
        // exception, so an absent key and a key holding null produce two different messages.
        if (BundleArgChecker.hasArgument(bundle, "bundle", CarNotParkedOnHisLocationFragmentArgs.class, "distanceType")) {
            DistanceType distanceType;
            if (Parcelable.class.isAssignableFrom(DistanceType.class) || Serializable.class.isAssignableFrom(DistanceType.class)) {
                // The cast throws ClassCastException if the key holds a value of some other type.
                distanceType = (DistanceType) bundle.get("distanceType");
            } else {
                throw new UnsupportedOperationException(u_2.a(DistanceType.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            // Null is rejected before construction, so an instance built here always has a
            // distanceType that hashCode can call into.
            if (distanceType != null) {
                return new CarNotParkedOnHisLocationFragmentArgs(distanceType);
            }
            throw new IllegalArgumentException("Argument \"distanceType\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"distanceType\" is missing and does not have an android:defaultValue");
    }

    @Override
    public String toString() {
        return android.support.v4.media.c_2.e("CarNotParkedOnHisLocationFragmentArgs(distanceType=").append(this.distanceType)
                .append(')').toString();
    }

    public CarNotParkedOnHisLocationFragmentArgs(DistanceType distanceType) {
        this.distanceType = distanceType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarNotParkedOnHisLocationFragmentArgs)) {
            return false;
        }
        // Compares the two references with ==, not with equals(), so two args match only when they
        // hold the same DistanceType object.
        return this.distanceType == ((CarNotParkedOnHisLocationFragmentArgs) obj).distanceType;
    }

    @Override
    public int hashCode() {
        return this.distanceType.hashCode();
    }
}
