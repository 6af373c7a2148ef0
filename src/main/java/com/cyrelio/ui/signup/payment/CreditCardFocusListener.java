/*
 * Focus listener for the credit card number field of the payment screen. Gaining focus records one
 * analytics event, using the sign-up or account variant according to the fragment's isSignUpFlow.
 * Losing focus does nothing.
 */
package com.cyrelio.ui.signup.payment;

import android.view.View;

import com.cyrelio.common.analytics.TrackingEvent;

import kotlin.reflect.KProperty;

import app.util5.AppUtils;

public final class CreditCardFocusListener implements View.OnFocusChangeListener {

    public final CompletePaymentFragment fragment;

    public CreditCardFocusListener(CompletePaymentFragment completePaymentFragment) {
        this.fragment = completePaymentFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        CompletePaymentFragment completePaymentFragment = this.fragment;
        KProperty<Object>[] properties = CompletePaymentFragment.delegatedProperties;
        AppUtils.checkParameterIsNotNull(completePaymentFragment, "this$0");
        if (hasFocus) {
            completePaymentFragment.getAnalyticsTracker().track(completePaymentFragment.isSignUpFlow()
                    ? TrackingEvent.SIGNUP_PAYMENT_CREDITCARD_CARD_INT
                    : TrackingEvent.ACCOUNT_PAYMENT_CREDITCARD_CARD_INT);
        }
    }
}
