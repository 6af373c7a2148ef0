/*
 * Rebuilds the payment screen's single navigation argument, a PaymentDetails, from a Bundle.
 * fromBundle requires the paymentDetails key to be present and its value to be non-null, and
 * throws IllegalArgumentException otherwise. equals, hashCode and toString delegate to that one
 * field.
 */
package com.cyrelio.ui.signup.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import app.util5.AppUtils;

import java.io.Serializable;

import args.BundleArgChecker;

public final class CompletePaymentFragmentArgs implements NavArgs {
    public final PaymentDetails paymentDetails;

    public static final CompletePaymentFragmentArgs fromBundle(Bundle bundle) {
        if (BundleArgChecker.containsArgument(bundle, "bundle", CompletePaymentFragmentArgs.class, "paymentDetails")) {
            // PaymentDetails implements Parcelable, so this check passes as the code stands. It
            // would only throw if that interface were dropped.
            if (!Parcelable.class.isAssignableFrom(PaymentDetails.class) && !Serializable.class.isAssignableFrom(PaymentDetails.class)) {
                throw new UnsupportedOperationException((u_2.a(PaymentDetails.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum.")));
            } else {
                // A value of another type under this key throws ClassCastException at this cast.
                PaymentDetails paymentDetails = (PaymentDetails) bundle.get("paymentDetails");
                if (paymentDetails == null) {
                    throw new IllegalArgumentException("Argument \"paymentDetails\" is marked as non-null but was passed a null value.");
                } else {
                    return new CompletePaymentFragmentArgs(paymentDetails);
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"paymentDetails\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final String toString() {
        return android.support.v4.media.c_2.e("CompletePaymentFragmentArgs(paymentDetails=").append(this.paymentDetails)
                .append(')').toString();
    }

    public CompletePaymentFragmentArgs(PaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CompletePaymentFragmentArgs)) {
            return false;
        } else {
            CompletePaymentFragmentArgs that = (CompletePaymentFragmentArgs) other;
            if (!AppUtils.objectsEqual(this.paymentDetails, that.paymentDetails)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Relies on paymentDetails being non-null, as fromBundle guarantees; the public
        // constructor does not check it.
        return this.paymentDetails.hashCode();
    }
}
