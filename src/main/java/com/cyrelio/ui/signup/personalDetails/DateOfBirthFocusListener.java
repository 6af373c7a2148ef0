/*
 * Handles focus changes on the date-of-birth field of the registration form. Gaining focus opens
 * the fragment's date picker. Losing focus validates the field by checking whether the view model
 * holds a date, then shows or clears the error on dateOfBirthLayout to match.
 */
package com.cyrelio.ui.signup.personalDetails;

import android.view.View;

import app.binding.RegistrationFormBinding;

import app.util5.AppUtils;

import kotlin.reflect.KProperty;

public final class DateOfBirthFocusListener implements View.OnFocusChangeListener {
    public final RegistrationFormBinding binding;
    public final PersonalDetailsFragment fragment;

    public DateOfBirthFocusListener(PersonalDetailsFragment personalDetailsFragment, RegistrationFormBinding registrationFormBinding) {
        this.fragment = personalDetailsFragment;
        this.binding = registrationFormBinding;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        String localizedString;
        PersonalDetailsFragment personalDetailsFragment = this.fragment;
        RegistrationFormBinding registrationFormBinding = this.binding;
        KProperty<Object>[] properties = PersonalDetailsFragment.bindingProperties;
        AppUtils.checkParameterIsNotNull(personalDetailsFragment, "this$0");
        AppUtils.checkParameterIsNotNull(registrationFormBinding, "$this_with");
        // On focus gain the error text is left untouched, so an existing error stays visible while
        // the picker is open.
        if (hasFocus) {
            personalDetailsFragment.showDatePicker();
        } else {
            // The error is shown only when getDateOfBirth3 returns null; any non-null date counts
            // as valid here, with no range check.
            boolean showError = true;
            if (personalDetailsFragment.getViewModel().getDateOfBirth3() != null) {
                showError = false;
            }
            if (showError) {
                localizedString = personalDetailsFragment.getLocalizedString("field_date_of_birth_error");
            } else {
                localizedString = null;
            }
            // Null is passed when a date is present, so leaving the field after picking a date
            // replaces an earlier error with none.
            registrationFormBinding.dateOfBirthLayout.setError(localizedString);
        }
    }
}
