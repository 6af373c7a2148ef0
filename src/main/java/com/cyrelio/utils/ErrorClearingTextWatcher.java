/*
 * Clears a TextInputLayout's error message as soon as the user edits its text, so an earlier
 * validation error disappears on the first keystroke. Only afterTextChanged acts; the two other
 * callbacks ignore the change.
 */
package com.cyrelio.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class ErrorClearingTextWatcher implements TextWatcher {
    public final TextInputLayout inputLayout;

    public ErrorClearingTextWatcher(TextInputLayout textInputLayout) {
        this.inputLayout = textInputLayout;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Do nothing
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (inputLayout.getError() != null) {
            inputLayout.setError(null);
        }
    }
}
