/*
 * Wraps the single navigation argument, a driver's full name, that the add-driver confirmation
 * screen receives. fromBundle reads it from the Bundle under the key "fullName", the same key
 * ToAddDriverConfirmationAction writes. Equality and hashing rest on that name alone.
 */
package com.cyrelio.ui.account.drivers.addDriver;

import android.os.Bundle;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import args.BundleArgChecker;

import app.util5.AppUtils;

public final class AddDriverConfirmationFragmentArgs implements NavArgs {
    public final String fullName;

    public static final AddDriverConfirmationFragmentArgs fromBundle(Bundle bundle) {
        // A missing key and a key mapped to null are rejected as separate cases, so each failure
        // has its own message.
        if (!BundleArgChecker.hasArgument(bundle, "bundle", AddDriverConfirmationFragmentArgs.class, "fullName")) {
            throw new IllegalArgumentException("Required argument \"fullName\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("fullName");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"fullName\" is marked as non-null but was passed a null value.");
        }
        return new AddDriverConfirmationFragmentArgs(string);
    }

    @Override
    public final String toString() {
        return u_2.d(android.support.v4.media.c_2.e("AddDriverConfirmationFragmentArgs(fullName="), this.fullName, ')');
    }

    public AddDriverConfirmationFragmentArgs(String _fullName) {
        this.fullName = _fullName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddDriverConfirmationFragmentArgs)) {
            return false;
        }
        AddDriverConfirmationFragmentArgs other = (AddDriverConfirmationFragmentArgs) obj;
        if (!AppUtils.objectsEqual(this.fullName, other.fullName)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes only fullName, the one field equals compares, so two instances built from the same
     * name are interchangeable as map or set keys.
     */
    @Override
    public final int hashCode() {
        return this.fullName.hashCode();
    }
}
