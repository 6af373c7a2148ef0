/*
 * Validates the comment field after each edit and sets the submit state from both fields. A blank
 * comment shows an error on the comment layout and disables submit. Otherwise the error is
 * cleared, and submit depends on whether the email field holds a well-formed address. When the
 * fragment has no email field, submit is enabled outright.
 */
package app.comment;

import android.text.Editable;
import android.util.Patterns;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyrelio.R;

import ui.SimpleTextWatcher;

public final class EmailValidationWatcher extends SimpleTextWatcher {
    public final AddCommentFragment owner;
    public final TextInputEditText commentInput;

    public EmailValidationWatcher(AddCommentFragment fragment, TextInputEditText input) {
        owner = fragment;
        commentInput = input;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        AddCommentFragment c  = owner;
        View underline = c.commentUnderline;
        TextInputEditText input  = c.emailEdit;
        TextInputLayout textInputLayout = c.commentLayout;
        // Without the comment underline view the watcher does nothing at all.
        if (underline == null) {
            return;
        }
        Editable s = commentInput.getText();
        // A null Editable counts as non-blank and takes the valid branch.
        if (s != null && commentInput.getText().toString().trim().isEmpty()) {
            AddCommentFragment fragment = owner;
            int resid = R.string.feature_request_str_add_comment_comment_empty;
            fragment.setFieldError(true, textInputLayout, underline, fragment.getLocalizedString(resid));
            owner.setSubmitEnabled(false);
        } else {
            AddCommentFragment fragment = owner;
            // Clearing passes the same message as setting the error, so only the boolean decides
            // the error state.
            fragment.setFieldError(false, textInputLayout, underline, fragment.getLocalizedString(R.string.feature_request_str_add_comment_comment_empty));
            if (input != null) {
                owner.presenter.flushSession();
                Editable emailString = input.getText();
                owner.setSubmitEnabled(emailString == null || emailString.toString().trim().isEmpty()
                        || !Patterns.EMAIL_ADDRESS.matcher(emailString.toString()).matches() ?
                        false : true);
            } else {
                owner.setSubmitEnabled(true);
            }
        }
        owner.emailEdit = input;
        owner.commentLayout = textInputLayout;
    }
}
