/*
 * Navigation directions for the payment action, carrying payment details. The constructor runs a
 * not-null check on the details, which toString and hashCode then use directly. getArguments puts
 * the details in the bundle under "paymentDetails", choosing putParcelable or putSerializable by
 * which interface PaymentDetails implements. It throws UnsupportedOperationException when
 * PaymentDetails implements neither, and equality depends only on the details.
 */
package com.cyrelio.ui.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.ui.signup.payment.PaymentDetails;

import java.io.Serializable;

import app.util5.AppUtils;

public final class DashboardToPaymentDirections implements NavDirections {
    public final PaymentDetails paymentDetails;
    public final int actionId;

    public DashboardToPaymentDirections(PaymentDetails paymentDetails) {
        AppUtils.checkParameterIsNotNull(paymentDetails, "paymentDetails");
        this.paymentDetails = paymentDetails;
        // The action id is fixed, so instances differ only by their payment details.
        this.actionId = R.id.toPayment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Parcelable is tried first, so a class implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(PaymentDetails.class)) {
            result.putParcelable("paymentDetails", this.paymentDetails);
        } else if (Serializable.class.isAssignableFrom(PaymentDetails.class)) {
            result.putSerializable("paymentDetails", (Serializable) (Object) this.paymentDetails);
        } else {
            throw new UnsupportedOperationException(u_2.a(PaymentDetails.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }

        return result;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public String toString() {
        return android.support.v4.media.c_2.e("ToPayment(paymentDetails=").append(this.paymentDetails).append(')').toString();
    }

    @Override
    public int hashCode() {
        // The hash delegates to the details, consistent with equals comparing only them.
        return this.paymentDetails.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise the other object must be this class with
        // equal details.
        if (this != other) {
            if (other instanceof DashboardToPaymentDirections) {
                DashboardToPaymentDirections directions = (DashboardToPaymentDirections) other;
                if (AppUtils.objectsEqual(this.paymentDetails, directions.paymentDetails)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
