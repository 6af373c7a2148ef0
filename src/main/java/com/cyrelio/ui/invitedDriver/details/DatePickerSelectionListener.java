/*
 * Receives the date chosen in a date picker and stores it as the date of birth. The type given at
 * construction picks the form: 0 for the invited-driver details fragment, any other value for the
 * signup personal-details fragment. The selection arrives as a Long of epoch milliseconds. It is
 * turned into an Instant and written through the view model's delegated dateOfBirth property.
 */
package com.cyrelio.ui.invitedDriver.details;

import com.google.android.material.datepicker.q_2;
import com.cyrelio.ui.BaseFragment;
import com.cyrelio.ui.signup.personalDetails.PersonalDetailsFragment;
import com.cyrelio.ui.signup.personalDetails.PersonalDetailsViewModel;

import j$.time.Instant;

import java.util.Objects;

import kotlin.reflect.KProperty;

import app.util5.AppUtils;

public final class DatePickerSelectionListener implements q_2 {
    public final BaseFragment fragment;
    public final int type;

    /**
     * The fragment must match the type. Pairing type 0 with anything but an
     * InvitedDriverDetailsFragment, or another type with anything but a PersonalDetailsFragment,
     * fails with a ClassCastException when a date is picked.
     */
    public DatePickerSelectionListener(BaseFragment fragment, int group) {
        this.type=group;
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        switch (type) {
            case 0: {
                InvitedDriverDetailsFragment invitedDriverDetailsFragment = (InvitedDriverDetailsFragment) this.fragment;

                Long selection = (Long) obj;
                KProperty<Object>[] kPropertyArr = InvitedDriverDetailsFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(invitedDriverDetailsFragment, "this$0");
                InvitedDriverDetailsViewModel viewModel = invitedDriverDetailsFragment.getViewModel();
                AppUtils.requireNotNullWithSuffix(selection, "date");
                // Milliseconds since the epoch, so 86400000 becomes the instant one day after the
                // epoch.
                Instant instant = Instant.ofEpochMilli(((Number) selection).longValue());
                AppUtils.requireNotNullWithSuffix(instant, "ofEpochMilli(\n          \u2026   date\n                )");
                Objects.requireNonNull(viewModel);
                // The delegate is given the view model and its property at index 4; the
                // personal-details branch uses index 3 of that view model's own table.
                viewModel.dateOfBirth.a(viewModel, InvitedDriverDetailsViewModel.delegatedProperties[4],  instant);

            }
            break;
            default: {
                PersonalDetailsFragment personalDetailsFragment = (PersonalDetailsFragment) this.fragment;

                Long selection2 = (Long) obj;
                KProperty<Object>[] kPropertyArr = PersonalDetailsFragment.bindingProperties;
                AppUtils.checkParameterIsNotNull(personalDetailsFragment, "this$0");
                PersonalDetailsViewModel viewModel2 = personalDetailsFragment.getViewModel();
                AppUtils.requireNotNullWithSuffix(selection2, "date");
                Instant instant2 = Instant.ofEpochMilli(((Number) selection2).longValue());
                AppUtils.requireNotNullWithSuffix(instant2, "ofEpochMilli(date)");
                Objects.requireNonNull(viewModel2);
                viewModel2.dateOfBirth.a(viewModel2, PersonalDetailsViewModel.properties[3],  instant2);
            }
            break;
        }
    }
}
