/*
 * Reacts to the contact-updates checkbox on the personal-details form. Each toggle sends the
 * SIGNUP_CONTACT_UPDATES_CHECK analytics event, then stores the new checked state in the
 * fragment's view model as agreeInfoMail.
 */
package com.cyrelio.ui.signup.personalDetails;

import android.widget.CompoundButton;

import app.util5.AppUtils;

import com.cyrelio.common.analytics.TrackingEvent;

import kotlin.reflect.KProperty;

public final class ContactUpdatesCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PersonalDetailsFragment fragment;

    public ContactUpdatesCheckListener(PersonalDetailsFragment personalDetailsFragment) {
        this.fragment = personalDetailsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PersonalDetailsFragment personalDetailsFragment = this.fragment;
        KProperty<Object>[] properties = PersonalDetailsFragment.bindingProperties;
        AppUtils.checkParameterIsNotNull(personalDetailsFragment, "this$0");
        // Tracking runs before the view model update and fires for both checking and unchecking.
        personalDetailsFragment.getAnalyticsTracker().track(TrackingEvent.SIGNUP_CONTACT_UPDATES_CHECK);
        PersonalDetailsViewModel viewModel = personalDetailsFragment.getViewModel();
        // The view model is passed as owner together with the descriptor at index 6 of
        // PersonalDetailsViewModel.properties; Boolean.valueOf boxes the flag for the generic
        // setter.
        viewModel.agreeInfoMail.setValue(viewModel, PersonalDetailsViewModel.properties[6], Boolean.valueOf(isChecked));
    }
}
