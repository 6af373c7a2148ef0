/*
 * Forwards the user's moves of the cost calculator slider to the fragment's view model as a
 * distance. It clears any chosen destination so that the slider value drives the cost estimate.
 */
package com.cyrelio.ui.booking.costCalculator;

import com.google.android.gms.internal.mlkit_vision_common.m8_2;
import com.google.android.material.slider.Slider;

import units.Amount;

import app.util5.AppUtils;

public final class CostCalculatorSliderListener implements Slider.OnChangeListener {
    public final CostCalculatorFragment fragment;

    public CostCalculatorSliderListener(CostCalculatorFragment costCalculatorFragment) {
        this.fragment = costCalculatorFragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        CostCalculatorFragment costCalculatorFragment = this.fragment;
        AppUtils.checkParameterIsNotNull(costCalculatorFragment, "this$0");
        AppUtils.checkParameterIsNotNull(slider, "<anonymous parameter 0>");
        // Only changes made by the user update the view model
        if (fromUser) {
            CostCalculatorViewModel viewModel = costCalculatorFragment.getViewModel();
            // The float is cast to int, which truncates toward zero, so 42.9 becomes 42. The
            // single resulting Amount is then used both as the selected distance and as the
            // estimate flow's value.
            Amount amount = m8_2.i((int) value);
            viewModel.setSelectedDestination(null);
            viewModel.setSelectedDistance(amount);
            viewModel.getCostEstimateFlow().setValue(amount);
        }
    }
}
