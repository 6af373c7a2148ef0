/*
 * Navigation direction toward R.id.toPayment that carries a single payment-details object. It is
 * packed into a Bundle under "paymentDetails" as parcelable or serializable depending on its
 * class, and equality and hashing depend on that object alone.
 */
package com.cyrelio;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.ui.signup.payment.PaymentDetails;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ToPaymentAction implements NavDirections {
    public final PaymentDetails paymentDetails;
    public final int actionId;

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // This is decided by the class, not the value. A type that implements neither interface
        // makes every call throw UnsupportedOperationException instead of storing anything.
        if (Parcelable.class.isAssignableFrom(PaymentDetails.class)) {
            bundle.putParcelable("paymentDetails", this.paymentDetails);
        } else {
            if (!Serializable.class.isAssignableFrom(PaymentDetails.class)) {
                throw new UnsupportedOperationException(u_2.a(PaymentDetails.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            bundle.putSerializable("paymentDetails", (Serializable) (Object) this.paymentDetails);
        }

        return bundle;
    }

    @Override
    public String toString() {
        return android.support.v4.media.c_2.e("ToPayment(paymentDetails=").append(this.paymentDetails)
                .append(')').toString();
    }

    @Override
    public int hashCode() {
        // Throws if paymentDetails is null, although a null value can still be stored in the
        // Bundle and passed to objectsEqual.
        return this.paymentDetails.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ToPaymentAction) {
                ToPaymentAction other = (ToPaymentAction) o;
                if (AppUtils.objectsEqual(this.paymentDetails, other.paymentDetails)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * There is no null check, and the action id is fixed, so two instances differ only by their
     * payment details.
     */
    public ToPaymentAction(PaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
        this.actionId = R.id.toPayment;
    }
}
