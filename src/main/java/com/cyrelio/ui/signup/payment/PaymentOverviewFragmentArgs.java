/*
 * Holds the single required paymentDetails argument for a navigation destination and rebuilds it
 * from a Bundle. fromBundle is the entry point: it confirms the key is present, reads it with
 * Bundle.get, casts it to PaymentDetails and rejects null. Every instance it returns therefore has
 * a non-null value, and equals, hashCode and toString treat the class as a plain value holder.
 */
package com.cyrelio.ui.signup.payment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import app.util5.AppUtils;

import args.BundleArgChecker;

import java.io.Serializable;

public final class PaymentOverviewFragmentArgs implements NavArgs {
    public final PaymentDetails paymentDetails;

    public PaymentOverviewFragmentArgs(PaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    @Override // java.lang.Object
    public final String toString() {
        return c_2.e("PaymentOverviewFragmentArgs(paymentDetails=").append(this.paymentDetails).append(')').toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentOverviewFragmentArgs)) {
            return false;
        }
        PaymentOverviewFragmentArgs paymentOverviewFragmentArgs = (PaymentOverviewFragmentArgs) obj;
        if (!AppUtils.objectsEqual(this.paymentDetails, paymentOverviewFragmentArgs.paymentDetails)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Relies on paymentDetails being non-null, which fromBundle ensures; an instance built
        // directly with null throws NullPointerException here.
        return this.paymentDetails.hashCode();
    }

    public static final PaymentOverviewFragmentArgs fromBundle(Bundle bundle) {
        PaymentDetails paymentDetails;
        if (BundleArgChecker.hasArgument(bundle, "bundle", PaymentOverviewFragmentArgs.class, "paymentDetails")) {
            // The test is on the declared class, not on the stored value, so for a given
            // PaymentDetails type the same branch is taken on every call.
            if (Parcelable.class.isAssignableFrom(PaymentDetails.class) || Serializable.class.isAssignableFrom(PaymentDetails.class)) {
                // Bundle.get returns whatever was stored under the key; a value of another type
                // makes this cast throw ClassCastException rather than either message below.
                paymentDetails = (PaymentDetails) bundle.get("paymentDetails");
                if (paymentDetails == null) {
                    throw new IllegalArgumentException("Argument \"paymentDetails\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(u_2.a(PaymentDetails.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"paymentDetails\" is missing and does not have an android:defaultValue");
        }
        return new PaymentOverviewFragmentArgs(paymentDetails);
    }
}
