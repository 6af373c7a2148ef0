/*
 * Handles two unrelated button clicks, chosen by kind. Kind 0 sends the deductible switch's
 * current state to the view model as an async change. Any other kind tracks a support-call event
 * and dials the number held in extra. extra's type depends on kind: a FragmentDeductableBinding
 * for 0, otherwise a String.
 */
package com.cyrelio.ui.account.deductable;

import android.view.View;

import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.ui.BaseFragment;
import com.cyrelio.ui.menu.MainMenuFragment;

import java.util.Objects;

import kotlin.reflect.KProperty;

import app.binding.FragmentDeductableBinding;
import ui.fragment2.FragmentUtils;

public final class DeductableClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final Object extra;
    public final int kind;

    public DeductableClickListener(BaseFragment baseFragment, Object obj, int i) {
        this.kind = i;
        this.fragment = baseFragment;
        this.extra = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            AccountDeductableFragment accountDeductableFragment = (AccountDeductableFragment) this.fragment;
            FragmentDeductableBinding fragmentDeductableBinding = (FragmentDeductableBinding) this.extra;
            KProperty<Object>[] kPropertyArr = AccountDeductableFragment.properties;
            AccountDeductableViewModel viewModel = accountDeductableFragment.getViewModel();
            // The switch state is read when the click happens, not when the listener is created,
            // so the request carries the state shown at that moment.
            boolean isChecked = fragmentDeductableBinding.switchView.isChecked();
            Objects.requireNonNull(viewModel);
            // The change runs through runAsync rather than on the click thread; the trailing null
            // is passed to the job's constructor as is.
            viewModel.runAsync(new AccountDeductableViewModel$changeDeductable$1(viewModel, isChecked, null));
        } else {
            MainMenuFragment mainMenuFragment = (MainMenuFragment) this.fragment;
            String str = (String) this.extra;
            final KProperty<Object>[] kPropertyArr2 = MainMenuFragment.delegatedProperties;
            // The call event is tracked before dialing.
            mainMenuFragment.getAnalyticsTracker().track(TrackingEvent.SUPPORT_CALL);
            FragmentUtils.dialPhoneNumber(mainMenuFragment, str);
        }
    }
}
