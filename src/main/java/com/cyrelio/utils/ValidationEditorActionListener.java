/*
 * An editor-action listener that runs the given validation function on the field's current text
 * when the keyboard's Done action fires.
 */
package com.cyrelio.utils;

import android.view.KeyEvent;
import android.widget.TextView;

import app.util5.AppUtils;

import kotlin.jvm.functions.Function1;

public final class ValidationEditorActionListener implements TextView.OnEditorActionListener {
    public final Function1 validations;

    public ValidationEditorActionListener(Function1 validations) {
        this.validations = validations;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Function1 validations = this.validations;
        AppUtils.checkParameterIsNotNull(validations, "$validations");
        // 6 is EditorInfo.IME_ACTION_DONE
        boolean handled = actionId == 6;
        // Returning true only for Done consumes that action; any other action returns false so the
        // system handles it as usual.
        if (handled) {
            validations.invoke(String.valueOf(textView != null ? textView.getText() : null));
        }
        return handled;
    }
}
