/*
 * Reacts to the station-only switch by writing its state into the cars filter of the fragment's
 * filter view model, then logs an on or off analytics event.
 */
package com.cyrelio.ui.booking.mapList;

import android.widget.CompoundButton;

import app.util5.AppUtils;
import com.cyrelio.common.analytics.TrackingEvent;

public final class NsStationOnlyListener implements CompoundButton.OnCheckedChangeListener {

    public final CarsFilterFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CarsFilterFragment carsFilterFragment = this.fragment;
        AppUtils.checkParameterIsNotNull(carsFilterFragment, "this$0");
        CarsFilterEditViewModel carsFilterViewModel = carsFilterFragment.getFilterViewModel();
        // Mask 253 is 255 minus 2, so only bit 1 is clear: the second argument, the switch state,
        // replaces its field and the rest keep their values.
        carsFilterViewModel.setCarsFilter(CarsFilter.copy$default(carsFilterViewModel.getCarsFilter(), false, z, false, false, false, false, false, false, 253));
        // The event reflects the stored filter after the update, so it follows what was actually
        // saved.
        carsFilterViewModel.getAnalytics().track(carsFilterViewModel.getCarsFilter().getOnlyNearRailwayStations() ? TrackingEvent.BOOKING_FILTERS_NS_STATION_ONLY_ON : TrackingEvent.BOOKING_FILTERS_NS_STATION_ONLY_OFF);
    }

    public NsStationOnlyListener(CarsFilterFragment carsFilterFragment) {
        this.fragment = carsFilterFragment;
    }
}
