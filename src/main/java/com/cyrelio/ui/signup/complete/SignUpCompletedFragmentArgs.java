/*
 * Carries the sign-up completion screen's single boolean navigation argument, whether payment was
 * skipped, read from a Bundle, with value-based equals and hashCode.
 */
package com.cyrelio.ui.signup.complete;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.lifecycle.j0_2;
import androidx.navigation.NavArgs;

import args.BundleArgChecker;

public final class SignUpCompletedFragmentArgs implements NavArgs {
    public final boolean paymentSkipped;

    public static final SignUpCompletedFragmentArgs fromBundle(Bundle bundle) {
        // The key must be present, but its value is not checked further. Bundle.getBoolean yields
        // false when the stored value is not a boolean.
        if (BundleArgChecker.containsArgument(bundle, "bundle", SignUpCompletedFragmentArgs.class, "paymentSkipped")) {
            boolean paymentSkipped = bundle.getBoolean("paymentSkipped");
            return new SignUpCompletedFragmentArgs(paymentSkipped);
        } else {
            throw new IllegalArgumentException("Required argument \"paymentSkipped\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final String toString() {
        return j0_2.e(c_2.e("SignUpCompletedFragmentArgs(paymentSkipped="), paymentSkipped, ')');
    }

    public SignUpCompletedFragmentArgs(boolean paymentSkipped) {
        this.paymentSkipped = paymentSkipped;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SignUpCompletedFragmentArgs)) {
            return false;
        } else {
            SignUpCompletedFragmentArgs that = (SignUpCompletedFragmentArgs) other;
            return this.paymentSkipped == that.paymentSkipped;
        }
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, so equal instances always share a hash.
        return this.paymentSkipped ? 1 : 0;
    }
}
