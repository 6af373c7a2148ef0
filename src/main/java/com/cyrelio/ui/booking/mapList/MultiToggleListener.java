/*
 * Serves two unrelated switches with one listener class. listenerType 0 updates the electric-only
 * flag of the cars filter and logs an analytics event. Any other value records whether the payment
 * overview's terms and conditions are accepted. The fragment given to the constructor must match
 * the type its branch casts to, or the cast throws ClassCastException.
 */
package com.cyrelio.ui.booking.mapList;

import android.widget.CompoundButton;

import app.util5.AppUtils;
import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.ui.BaseFragment;
import com.cyrelio.ui.signup.payment.PaymentOverviewFragment;
import com.cyrelio.ui.signup.payment.PaymentOverviewViewModel;

import kotlin.reflect.KProperty;

public final class MultiToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction: 0 selects the cars filter branch and any other value selects the
     * payment branch.
     */
    public final int listenerType;

    public final BaseFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (listenerType) {
            case 0: {
                CarsFilterFragment carsFilterFragment = (CarsFilterFragment) fragment;
                KProperty[] kPropertyArr = CarsFilterFragment.$$delegatedProperties;
                AppUtils.checkParameterIsNotNull(carsFilterFragment, "this$0");
                CarsFilterFragmentViewModel carsFilterViewModel = carsFilterFragment.getFilterViewModel();
                // Mask 247 is 255 minus 8, so only bit 3 is clear: the fourth argument takes the
                // switch state and the other filter fields keep their values.
                carsFilterViewModel.setCarsFilter(CarsFilter.copy$default(carsFilterViewModel.getCarsFilter(), false, false, false, b, false, false, false, false, 247));
                // The event is chosen from onlyElectric as read after the update.
                carsFilterViewModel.getAnalytics().track(carsFilterViewModel.getCarsFilter().onlyElectric ? TrackingEvent.BOOKING_FILTERS_ELECTRIC_ONLY_ON : TrackingEvent.BOOKING_FILTERS_ELECTRIC_ONLY_OFF);
                return;
            }
            default: {
                PaymentOverviewFragment paymentOverviewFragment = (PaymentOverviewFragment) fragment;
                KProperty[] kPropertyArr2 = PaymentOverviewFragment.$$delegatedProperties;
                AppUtils.checkParameterIsNotNull(paymentOverviewFragment, "this$0");
                PaymentOverviewViewModel paymentOverviewViewModel = paymentOverviewFragment.getViewModel();
                // Stores the switch state through the view model's first delegated property,
                // passing the view model itself as the owner.
                paymentOverviewViewModel.termsAndConditionsAccepted.setValue(paymentOverviewViewModel, PaymentOverviewViewModel.$$delegatedProperties[0], Boolean.valueOf(b));
                return;
            }
        }
    }

    public MultiToggleListener(BaseFragment baseFragment, int i2) {
        this.listenerType = i2;
        this.fragment = baseFragment;
    }
}
