/*
 * Writes the electric-only switch state into the cars filter of the fragment's filter view model,
 * logging no analytics event.
 */
package com.cyrelio.ui.booking.mapList;

import android.widget.CompoundButton;

import app.util5.AppUtils;

public final class ElectricOnlyListener implements CompoundButton.OnCheckedChangeListener {

    public final CarsFilterFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CarsFilterFragment carsFilterFragment = this.fragment;
        AppUtils.checkParameterIsNotNull(carsFilterFragment, "this$0");
        CarsFilterEditViewModel carsFilterViewModel = carsFilterFragment.getFilterViewModel();
        // Mask 239 is 255 minus 16, so only bit 4 is clear: the fifth argument takes the switch
        // state and every other field keeps its value.
        carsFilterViewModel.setCarsFilter(CarsFilter.copy$default(carsFilterViewModel.getCarsFilter(), false, false, false, false, z, false, false, false, 239));
    }

    public ElectricOnlyListener(CarsFilterFragment carsFilterFragment) {
        this.fragment = carsFilterFragment;
    }
}
