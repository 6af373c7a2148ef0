/*
 * Reacts to the available-only switch by writing its new state into the cars filter held by the
 * fragment's filter view model, then logs an on or off analytics event.
 */
package com.cyrelio.ui.booking.mapList;

import android.widget.CompoundButton;

import app.util5.AppUtils;
import com.cyrelio.common.analytics.TrackingEvent;

public final class AvailableOnlyListener implements CompoundButton.OnCheckedChangeListener {

    public final CarsFilterFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CarsFilterFragment carsFilterFragment = this.fragment;
        AppUtils.checkParameterIsNotNull(carsFilterFragment, "this$0");
        CarsFilterEditViewModel carsFilterViewModel = carsFilterFragment.getFilterViewModel();
        // Mask 251 is 255 minus 4, so only bit 2 is clear: the third argument, the switch state,
        // replaces its field and every other filter field keeps its current value.
        carsFilterViewModel.setCarsFilter(CarsFilter.copy$default(carsFilterViewModel.getCarsFilter(), false, false, z, false, false, false, false, false, 251));
        // The flag is read back after the update, so the logged event matches what was stored.
        carsFilterViewModel.getAnalytics().track(carsFilterViewModel.getCarsFilter().getOnlyAvailable() ? TrackingEvent.BOOKING_FILTERS_AVAILABLE_ONLY_ON : TrackingEvent.BOOKING_FILTERS_AVAILABLE_ONLY_OFF);
    }

    public AvailableOnlyListener(CarsFilterFragment carsFilterFragment) {
        this.fragment = carsFilterFragment;
    }
}
