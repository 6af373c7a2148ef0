/*
 * Reacts to the discount-locations switch by writing its state into the cars filter of the
 * fragment's filter view model, then logs an on or off analytics event.
 */
package com.cyrelio.ui.booking.mapList;

import android.widget.CompoundButton;

import app.util5.AppUtils;
import com.cyrelio.common.analytics.TrackingEvent;

public final class DiscountLocationsListener implements CompoundButton.OnCheckedChangeListener {

    public final CarsFilterFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CarsFilterFragment carsFilterFragment = this.fragment;
        AppUtils.checkParameterIsNotNull(carsFilterFragment, "this$0");
        CarsFilterEditViewModel carsFilterViewModel = carsFilterFragment.getFilterViewModel();
        // Mask 254 clears only bit 0, so just the first argument, the switch state, replaces its
        // field; all other filter fields keep their current values.
        carsFilterViewModel.setCarsFilter(CarsFilter.copy$default(carsFilterViewModel.getCarsFilter(), z, false, false, false, false, false, false, false, 254));
        // The event is chosen from the stored filter after the update, not from the raw switch
        // value.
        carsFilterViewModel.getAnalytics().track(carsFilterViewModel.getCarsFilter().getOnlyDiscounted() ? TrackingEvent.BOOKING_FILTERS_DISCOUNT_LOCATIONS_ON : TrackingEvent.BOOKING_FILTERS_DISCOUNT_LOCATIONS_OFF);
    }

    public DiscountLocationsListener(CarsFilterFragment carsFilterFragment) {
        this.fragment = carsFilterFragment;
    }
}
