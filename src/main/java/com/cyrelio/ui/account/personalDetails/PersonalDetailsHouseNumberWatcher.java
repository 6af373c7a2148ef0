/*
 * Copies the house number text field into the personal-details view model as the user types. Every
 * change writes the entire current text to viewModel.houseNumber. The before- and after-change
 * hooks are intentionally empty.
 */
package com.cyrelio.ui.account.personalDetails;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Objects;

import kotlin.reflect.KProperty;

public final class PersonalDetailsHouseNumberWatcher implements TextWatcher {

    public final AccountPersonalDetailsFragment fragment;

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public PersonalDetailsHouseNumberWatcher(AccountPersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The view model is re-read from the fragment on every keystroke, so the watcher holds only
     * the fragment.
     */
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        AccountPersonalDetailsFragment fragment = this.fragment;
        KProperty<Object>[] delegatedProperties = AccountPersonalDetailsFragment.delegatedProperties;
        AccountPersonalDetailsViewModel viewModel = fragment.getViewModel();
        String str = null;
        if (charSequence != null) {
            str = charSequence.toString();
        }
        // A null CharSequence is turned into "", which keeps houseNumber non-null after any
        // change.
        if (str == null) {
            str = "";
        }
        // This fails with NullPointerException if getViewModel returns null, before the
        // assignment.
        Objects.requireNonNull(viewModel);
        viewModel.houseNumber = str;
    }
}
