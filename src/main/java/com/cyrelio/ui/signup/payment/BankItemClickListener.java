/*
 * Handles a tap on a bank in the payment screen's direct debit bank list. It tracks an analytics
 * event chosen by whether the fragment is in the sign-up flow. It then looks up the bank at the
 * tapped position in the view model's banks list and stores it as the selected e-mandate bank.
 */
package com.cyrelio.ui.signup.payment;

import android.view.View;
import android.widget.AdapterView;

import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.utils.NotifyingProperty;

import java.util.List;
import java.util.Objects;

import kotlin.reflect.KProperty;

import app.payment.model.Bank;
import app.util5.AppUtils;

public final class BankItemClickListener implements AdapterView.OnItemClickListener {

    public final CompletePaymentFragment fragment;

    public BankItemClickListener(CompletePaymentFragment completePaymentFragment) {
        this.fragment = completePaymentFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CompletePaymentFragment completePaymentFragment = this.fragment;
        KProperty<Object>[] properties = CompletePaymentFragment.delegatedProperties;
        AppUtils.checkParameterIsNotNull(completePaymentFragment, "this$0");
        completePaymentFragment.getAnalyticsTracker().track(completePaymentFragment.isSignUpFlow()
                ? TrackingEvent.SIGNUP_PAYMENT_DIRECT_DEBIT_BANK_INT
                : TrackingEvent.ACCOUNT_PAYMENT_DIRECT_DEBIT_BANK_INT);
        CompletePaymentViewModel viewModel = completePaymentFragment.getViewModel();
        NotifyingProperty banksState = viewModel.banksState;
        KProperty<Object>[] viewModelProperties = CompletePaymentViewModel.delegatedProperties;
        // The tapped position indexes straight into the list held at delegated property 1, so
        // adapter rows must follow that list's order. A position past its end throws
        // IndexOutOfBoundsException.
        Bank bank = (Bank) ((List) banksState.getValue(viewModel, viewModelProperties[1])).get(position);
        CompletePaymentViewModel selectionViewModel = completePaymentFragment.getViewModel();
        Objects.requireNonNull(selectionViewModel);
        AppUtils.checkParameterIsNotNull(bank, "bank");
        // The selection is written through delegated property 2, a different slot from the banks
        // list read above.
        selectionViewModel.selectedEMandateBankState.setValue(selectionViewModel, viewModelProperties[2], bank);
    }
}
