/*
 * Reacts when a switch is toggled. It records an analytics event for the chosen side, rewrites the
 * switch title with the matching excess amount, and sets the description's opacity. Checked uses
 * the insurance's excess, is tracked as low risk and shows the description at full opacity.
 * Unchecked uses originalExcess, is tracked as high risk and fades the description to half
 * opacity.
 */
package com.cyrelio.ui.booking.deductable;

import android.widget.CompoundButton;

import com.google.android.gms.internal.mlkit_vision_face.ca_2;
import com.cyrelio.common.analytics.TrackingEvent;

import app.binding.FragmentDeductableBinding;

import app.util5.AppUtils;

public final class DeductableSwitchListener
implements CompoundButton.OnCheckedChangeListener {
    public final BookingDeductableFragment fragment;
    public final FragmentDeductableBinding binding;

    public DeductableSwitchListener(BookingDeductableFragment bookingDeductableFragment, FragmentDeductableBinding fragmentDeductableBinding) {
        this.fragment = bookingDeductableFragment;
        this.binding = fragmentDeductableBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppUtils.checkParameterIsNotNull(this.fragment, "this$0");
        AppUtils.checkParameterIsNotNull(this.binding, "$this_with");
        // Passed with each amount to ca_2.n. It is the same in both branches, so only the amount
        // differs between the two titles.
        Integer digits = 0;
        if (isChecked) {
            this.fragment.getAnalyticsTracker().track(TrackingEvent.BOOKING_DETAIL_OWNRISK_LOWRISK);
            // The title text comes from the localized string booking_deductable_switch_title,
            // filled with the formatted reduced excess.
            this.binding.switchTitle.setText(this.fragment.getLocalizedString("booking_deductable_switch_title", ca_2.n(this.fragment.getDeductedInsurance().excess, digits)));
            this.binding.switchDescription.setAlpha(1.0f);
        } else {
            this.fragment.getAnalyticsTracker().track(TrackingEvent.BOOKING_DETAIL_OWNRISK_HIGHRISK);
            this.binding.switchTitle.setText(this.fragment.getLocalizedString("booking_deductable_switch_title", ca_2.n(this.fragment.getDeductedInsurance().originalExcess, digits)));
            this.binding.switchDescription.setAlpha(0.5f);
        }
    }
}
