/*
 * Handles focus changes on the date-of-birth field of the invited-driver details form. Gaining
 * focus opens the fragment's date picker. Losing focus checks whether the view model holds a date
 * and shows or clears the field's error.
 */
package com.cyrelio.ui.invitedDriver.details;

import android.view.View;

import kotlin.reflect.KProperty;

import app.binding.RegistrationFormBinding;

import app.util5.AppUtils;

public final class DateOfBirthFocusListener implements View.OnFocusChangeListener {
    public final InvitedDriverDetailsFragment fragment;
    public final RegistrationFormBinding binding;

    public DateOfBirthFocusListener(InvitedDriverDetailsFragment fragment, RegistrationFormBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View v,boolean hasFocus) {
        InvitedDriverDetailsFragment invitedDriverDetailsFragment = this.fragment;
        RegistrationFormBinding registrationFormBinding = this.binding;
        KProperty<Object>[] kPropertyArr = InvitedDriverDetailsFragment.delegatedProperties;
        AppUtils.checkParameterIsNotNull(invitedDriverDetailsFragment, "this$0");
        AppUtils.checkParameterIsNotNull(registrationFormBinding, "$this_with");
        // Returning early keeps a field that has just gained focus from being flagged before a
        // date has been picked.
        if (hasFocus) {
            invitedDriverDetailsFragment.showDatePicker();
            return;
        }
        boolean hasDateOfBirth = invitedDriverDetailsFragment.getViewModel().getDateOfBirth() != null;
        // A null error clears any message left by an earlier failed check, so the error shows only
        // while no date is set.
        String str = null;
        if (!hasDateOfBirth) {
            str = invitedDriverDetailsFragment.translate("field_date_of_birth_error");
        }
        registrationFormBinding.dateOfBirthLayout.setError(str);
    }
}
