/*
 * Holds the PIN code passed to the sign-up PIN confirmation screen and rebuilds it from a Bundle.
 * fromBundle requires the pinCode key and a non-null String, so every instance it returns holds a
 * value.
 */
package com.cyrelio.ui.signup.pincode;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import app.util5.AppUtils;

import args.BundleArgChecker;

public final class SignUpConfirmPinCodeFragmentArgs implements NavArgs {
    public final String pinCode;

    public SignUpConfirmPinCodeFragmentArgs(String pinCode) {
        this.pinCode = pinCode;
    }

    public String toString() {
        return u_2.d(c_2.e("SignUpConfirmPinCodeFragmentArgs(pinCode="), this.pinCode, ')');
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignUpConfirmPinCodeFragmentArgs)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.pinCode, ((SignUpConfirmPinCodeFragmentArgs) obj).pinCode)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the PIN string itself, matching equals; a null pinCode given to the public
        // constructor throws NullPointerException here.
        return this.pinCode.hashCode();
    }

    public static final SignUpConfirmPinCodeFragmentArgs fromBundle(Bundle bundle) {
        if (BundleArgChecker.hasArgument(bundle, "bundle", SignUpConfirmPinCodeFragmentArgs.class, "pinCode")) {
            // getString gives null for a stored null, and that value is rejected below rather than
            // kept; an empty string passes.
            String string = bundle.getString("pinCode");
            if (string != null) {
                return new SignUpConfirmPinCodeFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"pinCode\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"pinCode\" is missing and does not have an android:defaultValue");
    }
}
