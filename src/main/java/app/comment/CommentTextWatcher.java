/*
 * Reacts to each edit of a field whose text is checked against the user's email. It flushes the
 * presenter's session, updates the submit button when the text differs from the current email, and
 * shows the email disclaimer only while the field is empty.
 */
package app.comment;

import android.text.Editable;
import android.text.TextUtils;

import androidx.appcompat.widget.j_2;

import ui.SimpleTextWatcher;
import user.UserProfile;

public final class CommentTextWatcher extends SimpleTextWatcher {
    public final AddCommentFragment owner;

    public CommentTextWatcher(AddCommentFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable emailText) {
        AddCommentFragment fragment = this.owner;
        FeedbackPresenter presenter = fragment.presenter;
        j_2 input = fragment.commentEdit;
        // Without a presenter nothing runs, including the disclaimer update further down.
        if (presenter == null) {
            return;
        }
        this.owner.presenter.flushSession();
        String emailStr = emailText.toString();
        FeedbackPresenter presenter2 = this.owner.presenter;
        // A defaultEmail supplied by the presenter takes precedence; UserProfile is read only when
        // it is null.
        String currentEmail = presenter2.defaultEmail != null ? presenter2.defaultEmail : UserProfile.getEmail();
        // Text equal to the current email leaves the submit state as it was. For a valid email,
        // submit is enabled only if the comment holds non-blank text; a blank comment also leaves
        // the state unchanged.
        if (!emailStr.equals(currentEmail)) {
            if (this.owner.isEmailValid()) {
                if (input != null && input.getText() != null && !input.getText().toString().trim().isEmpty()) {
                    this.owner.setSubmitEnabled(true);
                }
            } else {
                this.owner.setSubmitEnabled(false);
            }
        }
        if (this.owner.emailDisclaimer == null) {
            return;
        }
        // The values 8 and 0 are View.GONE and View.VISIBLE.
        if (!TextUtils.isEmpty(emailText.toString())) {
            this.owner.emailDisclaimer.setVisibility(8);
        } else {
            this.owner.emailDisclaimer.setVisibility(0);
        }
    }
}
