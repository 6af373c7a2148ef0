/*
 * Rebuilds the single required selectedDamageArea navigation argument for the other-party screen
 * from a Bundle. fromBundle checks that the argument is present and that its type can be stored in
 * a Bundle, then reads it with the untyped get and a cast. It rejects null, so a returned instance
 * always holds an area. Equality and hashing depend only on that field.
 */
package com.cyrelio.ui.driveMode.damage.otherParty;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.booking.CarDamageArea;

import java.io.Serializable;

import args.BundleArgChecker;
import app.util5.AppUtils;

public final class OtherPartyInvolvedFragmentArgs implements NavArgs {
    public final CarDamageArea selectedDamageArea;

    public static final OtherPartyInvolvedFragmentArgs fromBundle(Bundle bundle) {
        CarDamageArea selectedDamageArea;
        // A missing key has no default value, so control falls to the IllegalArgumentException in
        // the else branch.
        if (BundleArgChecker.hasArgument(bundle, "bundle", OtherPartyInvolvedFragmentArgs.class, "selectedDamageArea")) {
            if (!Parcelable.class.isAssignableFrom(CarDamageArea.class) && !Serializable.class.isAssignableFrom(CarDamageArea.class)) {
                throw new UnsupportedOperationException(u_2.a(CarDamageArea.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }

            // The untyped get and cast accept a value stored either as a Parcelable or as a
            // Serializable.
            selectedDamageArea = (CarDamageArea) bundle.get("selectedDamageArea");
            if (selectedDamageArea == null) {
                // An explicit null under the key is rejected, just like a missing key, because
                // hashCode and later readers expect an area.
                throw new IllegalArgumentException("Argument \"selectedDamageArea\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"selectedDamageArea\" is missing and does not have an android:defaultValue");
        }

        return new OtherPartyInvolvedFragmentArgs(selectedDamageArea);
    }

    public OtherPartyInvolvedFragmentArgs(CarDamageArea selectedDamageArea) {
        super();
        this.selectedDamageArea = selectedDamageArea;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OtherPartyInvolvedFragmentArgs)) {
            return false;
        } else {
            OtherPartyInvolvedFragmentArgs otherArgs = (OtherPartyInvolvedFragmentArgs) other;
            return AppUtils.objectsEqual(this.selectedDamageArea, otherArgs.selectedDamageArea);
        }
    }

    @Override
    public final int hashCode() {
        // The area is dereferenced without a check; fromBundle guarantees non-null, but direct
        // construction does not.
        return this.selectedDamageArea.hashCode();
    }

    @Override
    public final String toString() {
        return android.support.v4.media.c_2.e("OtherPartyInvolvedFragmentArgs(selectedDamageArea=").append(this.selectedDamageArea)
                .append(')').toString();
    }
}
