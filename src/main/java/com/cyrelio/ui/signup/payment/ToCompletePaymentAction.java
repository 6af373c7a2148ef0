/*
 * Describes one navigation step: the fixed action R.id.toCompletePayment plus a Bundle carrying a
 * PaymentDetails. The navigation library calls getActionId for where to go and getArguments for
 * what to pass. getArguments builds a fresh Bundle on each call under the key paymentDetails, the
 * same key PaymentOverviewFragmentArgs.fromBundle reads.
 */
package com.cyrelio.ui.signup.payment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import app.util5.AppUtils;

import com.cyrelio.R;

import java.io.Serializable;

public final class ToCompletePaymentAction implements NavDirections {
    public final int actionId;
    public final PaymentDetails paymentDetails;

    public ToCompletePaymentAction(PaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
        // The action id is the same for every instance; only the payload varies.
        this.actionId = R.id.toCompletePayment;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable is tried first, so a type that is both Parcelable and Serializable is stored
        // with putParcelable; the class test picks the same branch on every call.
        if (Parcelable.class.isAssignableFrom(PaymentDetails.class)) {
            bundle.putParcelable("paymentDetails", this.paymentDetails);
        } else if (Serializable.class.isAssignableFrom(PaymentDetails.class)) {
            bundle.putSerializable("paymentDetails", (Serializable) (Object) this.paymentDetails);
        } else {
            throw new UnsupportedOperationException(u_2.a(PaymentDetails.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override // java.lang.Object
    public final String toString() {
        return c_2.e("ToCompletePayment(paymentDetails=").append(this.paymentDetails).append(')').toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToCompletePaymentAction)) {
            return false;
        }
        ToCompletePaymentAction toCompletePaymentAction = (ToCompletePaymentAction) obj;
        if (!AppUtils.objectsEqual(this.paymentDetails, toCompletePaymentAction.paymentDetails)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Like equals, it uses only paymentDetails, since actionId never differs between
        // instances; a null paymentDetails throws NullPointerException here.
        return this.paymentDetails.hashCode();
    }
}
