package com.cyrelio.ui.booking.costCalculator;

import com.google.android.gms.internal.mlkit_vision_common.m8_2;
import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import java.util.Objects;

import kotlin.reflect.KProperty;

import units.Amount;

import app.util5.AppUtils;

/**
 * Passes slider moves on the cost calculator screen into the fragment's view model.
 */
public final class CostCalculatorSliderListener implements BaseOnChangeListener {
    public final CostCalculatorFragment fragment;

    public CostCalculatorSliderListener(CostCalculatorFragment costCalculatorFragment) {
        this.fragment = costCalculatorFragment;
    }

    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        Slider slider2 = (Slider) slider;
        CostCalculatorFragment costCalculatorFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = CostCalculatorFragment.delegatedProperties;
        AppUtils.checkParameterIsNotNull(costCalculatorFragment, "this$0");
        AppUtils.checkParameterIsNotNull(slider2, "<anonymous parameter 0>");
        // Only changes made by the user update the view model
        if (fromUser) {
            CostCalculatorViewModel viewModel = costCalculatorFragment.getViewModel();
            // The float is cast to int first, which truncates toward zero. For example, 12.9
            // becomes 12.
            Amount amount = m8_2.i((int) value);
            Objects.requireNonNull(viewModel);
            // The selected destination is reset to null before the slider distance is stored, so
            // the distance replaces it.
            viewModel.selectedDestination.setValue(viewModel, CostCalculatorViewModel.propertyReferences[0], null);
            viewModel.selectedDistance.setValue(viewModel, CostCalculatorViewModel.propertyReferences[1], amount);
            // The same amount also goes to the cost estimate flow.
            viewModel.costEstimateFlow.setValue(amount);
        }
    }
}
