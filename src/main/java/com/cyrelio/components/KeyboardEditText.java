/*
 * An edit text that reports its final text through onDoneEditing when it loses focus, and drops
 * focus when Back is released while the keyboard is up. The constructor installs its own
 * editor-action and focus listeners on the superclass. The overridden setters only store the
 * caller's listeners in fields. The installed focus listener forwards to the stored one first and
 * then, on focus loss, fires onDoneEditing with the text, or "" when there is none.
 */
package com.cyrelio.components;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import util.AppUtils;

public final class KeyboardEditText extends TextInputEditText {

    public static final int DEFAULT_FLAG = 0;
    public TextView.OnEditorActionListener editorActionListener;
    public View.OnFocusChangeListener focusChangeListener;
    public Function1<? super String, Unit> onDoneEditing;


    public final Function1<String, Unit> getOnDoneEditing() {
        return (Function1<String, Unit>) this.onDoneEditing;
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        AppUtils.checkParameterIsNotNull(keyEvent, "event");
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so only the release clears focus.
        // That in turn runs the focus listener and onDoneEditing.
        if (keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1) {
            clearFocus();
        }
        return dispatchKeyEvent(keyEvent);
    }

    public final void setOnDoneEditing(Function1<? super String, Unit> function1) {
        this.onDoneEditing = function1;
    }

    @Override
    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        this.editorActionListener = onEditorActionListener;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        this.focusChangeListener = onFocusChangeListener;
    }

    public KeyboardEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppUtils.checkParameterIsNotNull(context, "context");
        // super is required here: calling the overridden setter would only store the listener in
        // editorActionListener.
        super.setOnEditorActionListener(new KeyboardEditTextActionListener(this));
        super.setOnFocusChangeListener((view, hasFocus) -> {
            View.OnFocusChangeListener listener = this.focusChangeListener;
            if (listener != null) {
                listener.onFocusChange(view, hasFocus);
            }
            if (!hasFocus) {
                Function1<? super String, Unit> callback = this.onDoneEditing;
                if (callback != null) {
                    Editable text = getText();
                    callback.invoke(text == null ? "" : text.toString());
                }
            }
        });
    }
}
