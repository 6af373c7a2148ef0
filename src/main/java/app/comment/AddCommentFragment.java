/*
 * Builds a screen where the user writes a comment on a feature, with name and email fields, and
 * posts it through FeedbackPresenter. onCreate creates the presenter and reads featureId from the
 * arguments, and then I0 looks up and wires the views. Both toolbar actions route through
 * presenter.view back into close and submit on this fragment. submit checks that the comment is
 * non-empty and the email well formed, stores name and email as FeedbackCache defaults, shows a
 * blocking progress dialog and hands the comment to FeatureRequestService with an
 * AddCommentCallback. onCommentPosted then updates the open FeatureDetailFragment and leaves the
 * screen.
 */
package app.comment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.mlkit_vision_text_common.z9_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyrelio.R;
import com.cyrelio.ui.signup.payment.FocusChangeListener;
import com.cyrelio.ui.signup.payment.PaymentFocusChangeListener;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.custom.b_2;
import com.instabug.featuresrequest.ui.custom.g_2;

import cache.FeedbackCache;
import app.comments.AddCommentCallback;
import compat.ColorUtils;
import featuredetail.FeatureDetailFragment;
import featuredetail.FeatureDetailPresenter;
import featuredetail.FeatureDetailRunnable;
import logging.ErrorLogger;
import screen.Presenter;
import service.FeatureRequestService;
import app.session.data.SessionStore;
import tasks.PresenterTask;
import theme.ThemeAttributes;
import uiutil.ActivityUtils;

import java.util.Objects;

/**
 * Serves as the CommentView of its own FeedbackPresenter, so the presenter.view calls in submit
 * and in the toolbar actions land back on this fragment.
 */
@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public class AddCommentFragment extends b_2<FeedbackPresenter> implements CommentView {

    public TextInputEditText emailEdit;
    public TextInputEditText nameEdit;
    public TextInputEditText commentEdit;
    public TextInputLayout commentLayout;
    public TextInputLayout nameLayout;
    public View nameUnderline;
    public View commentUnderline;
    public View emailUnderline;
    public TextInputLayout emailLayout;
    /**
     * Set in onCreate from the "featureId" argument, and stays 0 when the fragment has no
     * arguments; every comment model built in submit carries this id.
     */
    public long featureId;
    /**
     * Created by the first showProgress call and reused after that; dismissProgress only hides it.
     */
    public ProgressDialog progressDialog;
    /**
     * Looked up at the end of I0; until then setSubmitEnabled does nothing.
     */
    public TextView postButton;
    /**
     * Created in onCreate with this fragment as its view; I0 throws if it is still null.
     */
    public FeedbackPresenter presenter;
    public TextView emailDisclaimer;

    /**
     * Finds the views, wires focus and text listeners, starts presenter work and leaves posting
     * disabled. It reads presenter, so onCreate must already have run.
     */
    @Override
    public final void I0(View view, Bundle bundle) {
        commentLayout = view.findViewById(R.id.feature_request_comment_text_input_layout);
        nameLayout = view.findViewById(R.id.feature_request_name_text_input_layout);
        emailLayout = view.findViewById(R.id.feature_request_email_text_input_layout);
        commentEdit = view.findViewById(R.id.feature_request_comment_edittext_layout);
        if (commentLayout != null) {
            // The '*' suffix marks the comment as required, like the email hint set through
            // setEmailHint.
            commentLayout.setHint(d(R.string.add_feature) + '*');
        }
        nameEdit = view.findViewById(R.id.feature_request_name_edittext_layout);
        emailEdit = view.findViewById(R.id.feature_request_email_edittext_layout);
        commentUnderline = view.findViewById(R.id.feature_requests_comment_text_underline);
        nameUnderline = view.findViewById(R.id.feature_requests_name_text_underline);
        emailUnderline = view.findViewById(R.id.feature_requests_email_text_underline);
        emailDisclaimer = view.findViewById(R.id.feature_request_email_disclaimer);
        z9_2.e(commentLayout, com.instabug.library.d_2.d());
        z9_2.e(nameLayout, com.instabug.library.d_2.d());
        z9_2.e(emailLayout, com.instabug.library.d_2.d());
        TextInputEditText textInputEditText = commentEdit;
        // Listeners are attached only when all three edit texts were found, because each level of
        // nesting requires the one above it. The comment field gets a payment-package listener
        // with kind 1, and the name field gets UnderlineFocusListener with kind 0.
        if (textInputEditText != null) {
            textInputEditText.setOnFocusChangeListener(new PaymentFocusChangeListener(this, 1));
            View nameEditView = nameEdit;
            if (nameEditView != null) {
                ((TextInputEditText) nameEditView)
                        .setOnFocusChangeListener((new UnderlineFocusListener(this, 0)));
                TextInputEditText emailEditText = emailEdit;
                if (emailEditText != null) {
                    emailEditText.setOnFocusChangeListener(new FocusChangeListener(this, 2));
                    emailEditText.addTextChangedListener(new CommentTextWatcher(this));
                    textInputEditText.addTextChangedListener(
                            new EmailValidationWatcher(this, textInputEditText));
                }
            }
        }

        FeedbackPresenter feedbackPresenter = presenter;
        // Throws here if onCreate has not yet created the presenter.
        Objects.requireNonNull(feedbackPresenter);
        com.instabug.library.util.threading.d_2.n(new PresenterTask(feedbackPresenter, 3));
        CommentView commentView = presenter.view;
        // Runs only when the presenter holds a view; the email hint is then set through the
        // CommentView interface.
        if (commentView != null) {
            SessionStore.getInstance().ensureInstance();
            commentView.setEmailHint(true);
        }
        postButton = (TextView) J0(R.string.feature_request_str_post_comment);
        // Posting starts disabled, and only a later setSubmitEnabled(true) turns it back on.
        setSubmitEnabled(Boolean.FALSE);
    }

    /**
     * Switches one field into or out of its error look. With z true it enables and shows the error
     * text and colors both the layout and the underline with ib_fr_add_comment_error. With z false
     * it clears the error and resets the underline colour in the same way the focus listeners do.
     * Does nothing without a context or a layout, and underline must be non-null whenever the
     * layout is present.
     */
    public final void setFieldError(boolean z, TextInputLayout textInputLayout, View underline, String string) {
        if (getContext() != null) {
            int color;
            if (textInputLayout != null) {
                if (z) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(string);
                    Context context = getContext();
                    z9_2.e(textInputLayout, ColorUtils.Lookup.getColor(context, R.color.ib_fr_add_comment_error));
                    color = ColorUtils.Lookup.getColor(getContext(), R.color.ib_fr_add_comment_error);
                    underline.setBackgroundColor(color);
                } else {
                    z9_2.e(textInputLayout, com.instabug.library.d_2.d());
                    textInputLayout.setError(null);
                    // A field that still holds focus keeps the focused colour from d_2.d();
                    // otherwise the themed underline colour attribute is used.
                    if (textInputLayout.getEditText() != null && textInputLayout.getEditText().isFocused()) {
                         color = com.instabug.library.d_2.d();
                    } else {
                        color = ThemeAttributes.resolveColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color);
                    }
                    underline.setBackgroundColor(color);
                    textInputLayout.setErrorEnabled(false);
                }
            }

        }
    }

    /**
     * Outside FeaturesRequestActivity nothing happens, and the screen is not left either.
     */
    @Override
    public final void onCommentPosted() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof FeaturesRequestActivity) {

            for (Fragment fragment : ((FeaturesRequestActivity) getActivity())
                    .getSupportFragmentManager()
                    .getFragments()) {
                // Only the first FeatureDetailFragment is touched; the loop breaks there even when
                // its feature or host is null.
                if (fragment instanceof FeatureDetailFragment) {
                    FeatureDetailFragment featureDetailFragment = (FeatureDetailFragment) fragment;
                    com.instabug.featuresrequest.models.b_2 feature = featureDetailFragment.feature;
                    if (feature != null) {
                        Presenter host = featureDetailFragment.host;
                        if (host != null) {
                            FeatureDetailPresenter presenter = (FeatureDetailPresenter) host;
                            // Changes the feature in place and rebinds it so the detail screen
                            // shows the changed feature, then queues a FeatureDetailRunnable for
                            // the feature's id through d_2.n.
                            feature.c(feature.j() + 1);
                            featureDetailFragment.bindFeature(featureDetailFragment.feature);
                            long id = featureDetailFragment.feature.t();
                            com.instabug.library.util.threading.d_2.n(new FeatureDetailRunnable(presenter, id));
                            featureDetailFragment.host = presenter;
                        }
                    }
                    break;
                }
            }
            // Leaves this screen only after the detail fragment has been updated.
            getActivity().onBackPressed();
        }
    }

    /**
     * Checks the comment first and the email second, and stops at the first failure, so at most
     * one field is flagged and focused per attempt.
     */
    @Override
    public final void submit() {
        boolean commentValid;
        View underline = commentUnderline;

        if (getContext() != null) {
            AppCompatEditText editText = commentEdit;
            if (editText != null && underline != null) {
                // An empty comment shows the empty-comment error and focuses its layout. A null
                // Editable takes the valid branch instead, and the null checks before sending then
                // skip the post.
                if (editText.getText() != null && TextUtils.isEmpty(commentEdit.getText().toString())) {
                    setFieldError(true, commentLayout, underline, d(R.string.feature_request_str_add_comment_comment_empty));
                    if (commentLayout != null) {
                        commentLayout.requestFocus();
                    }
                    Context context = getContext();
                    int errorColor = ColorUtils.Lookup.getColor(context, R.color.ib_fr_add_comment_error);
                    underline.setBackgroundColor(errorColor);
                    commentValid = false;
                } else {
                    setFieldError(false, commentLayout, underline, null);
                    commentUnderline = underline;
                    commentValid = true;
                }
            } else {
                // Missing views or a detached fragment count as invalid, so nothing is sent.
                commentValid = false;
            }
        } else {
            commentValid = false;
        }

        if (commentValid) {
            // The session is flushed as soon as the comment passes, before the email is checked,
            // so the flush happens even when the email then fails.
            presenter.flushSession();
            if (!isEmailValid()) {
                return;
            }
            AppCompatEditText commentEditText = commentEdit;
            if (commentEditText != null && nameEdit != null && emailEdit != null && commentEditText.getText() != null && nameEdit.getText() != null && emailEdit.getText() != null) {

                FeedbackPresenter feedbackPresenter = presenter;
                com.instabug.featuresrequest.models.d_2 comment = new com.instabug.featuresrequest.models.d_2(featureId,
                        commentEdit.getText().toString(),
                        nameEdit.getText().toString(),
                        emailEdit.getText().toString());
                CommentView commentView = feedbackPresenter.view;
                if (commentView != null) {

                    // Name and email are stored as defaults before the request is made, so they
                    // are kept whatever its outcome.
                    FeedbackCache.setDefaultName(commentView.getName());
                    FeedbackCache.setDefaultEmail(feedbackPresenter.view.getEmail());
                    feedbackPresenter.view.showProgress();
                }
                // The comment is sent only when the presenter's sessionCache is set, and
                // AddCommentCallback is built around the presenter.
                if (feedbackPresenter.sessionCache != null) {
                    try {
                        FeatureRequestService.getInstance().addComment(comment, new AddCommentCallback(feedbackPresenter));
                    } catch (Exception e) {
                        // Exceptions thrown while starting the request are logged under the
                        // "IBG-FR" tag, with a fixed message used when the exception carries none.
                        ErrorLogger.logError("IBG-FR", e.getMessage() != null ? e.getMessage() : "something went wrong while trying to add new comment", e);
                    }
                }
            }
        }
    }

    /**
     * Shows a long toast, or nothing when the fragment is detached.
     */
    @Override
    public final void showError() {
        if (getActivity() != null) {
            Context activity = getActivity();
            Toast.makeText(activity, R.string.feature_request_str_add_comment_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final int F0() {
        return R.layout.ib_fr_add_comment_fragment;
    }

    @Override
    public final String G0() {
        return d(R.string.feature_request_comments);
    }

    @Override
    public final g_2 H0() {
        // The close action goes through presenter.view, so it does nothing when the presenter has
        // no view.
        return new g_2(R.drawable.ibg_core_ic_close, R.string.close, new g_2.a_2() {
            @Override
            public final void a() {
                CommentView commentView = presenter.view;
                if (commentView != null) {
                    commentView.close();
                }
            }
        }, g_2.b_2.ICON);
    }

    /**
     * onBackPressed pops this screen; the call is skipped when the fragment is detached.
     */
    @Override
    public final void close() {
        if (getActivity() == null) return;
        getActivity().onBackPressed();
    }

    /**
     * Adds a text action labelled with the post-comment string; tapping it calls submit through
     * presenter.view.
     */
    @Override
    public final void K0() {
        g.add(new g_2(-1, R.string.feature_request_str_post_comment, new g_2.a_2() {
            @Override
            public final void a() {
                CommentView commentView = presenter.view;
                if (commentView != null) {
                    commentView.submit();
                }
            }
        }, g_2.b_2.TEXT));
    }

    public final boolean isEmailValid() {
        if (emailLayout != null && emailUnderline != null) {
            AppCompatEditText emailEditText = emailEdit;

            if (emailEditText != null && emailEditText.getText() != null) {
                if (!TextUtils.isEmpty(emailEdit.getText().toString()) && Patterns.EMAIL_ADDRESS.matcher(emailEdit.getText().toString()).matches()) {
                    setFieldError(false, emailLayout, emailUnderline, null);
                    return true;
                } else {
                    setFieldError(true, emailLayout, emailUnderline, d(R.string.feature_request_str_add_comment_valid_email));
                    emailEdit.requestFocus();
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Ignored until I0 has found the email field.
     */
    @Override
    public void setEmail(String string) {
        TextInputEditText textInputEditText = emailEdit;
        if (textInputEditText != null) {
            textInputEditText.setText((CharSequence) string);
        }
    }

    /**
     * Gives the email hint a '*' suffix, as the comment hint has, to mark email as required.
     */
    @Override
    public void setEmailHint(boolean bl) {
        TextInputLayout textInputLayout = emailLayout;
        if (textInputLayout == null) {
            return;
        }
        textInputLayout.setHint(d(R.string.feature_requests_new_email) + "*");
    }

    @Override
    public void setName(String string) {
        TextInputEditText textInputEditText = nameEdit;
        if (textInputEditText != null) {
            textInputEditText.setText((CharSequence) string);
        }
    }

    /**
     * Returns "" rather than null when the field or its text is missing, so
     * FeedbackCache.setDefaultName never receives null from here.
     */
    @Override
    public final String getName() {
        AppCompatEditText nameEditText;
        if ((nameEditText = nameEdit) == null || nameEditText.getText() == null) {
            return "";
        }
        return nameEdit.getText().toString();
    }

    @Override
    public final void onClick(View view) {
    }

    /**
     * Creates the presenter before any view exists because I0 needs it; Bundle.getLong yields 0
     * when "featureId" is absent.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        presenter = new FeedbackPresenter(this);
        if (getArguments() != null) {
            featureId = getArguments().getLong("featureId");
        }
    }

    /**
     * Forwards to ActivityUtils.onActivityStop only while the fragment is still attached to an
     * activity.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onStop() {

        super.onStop();
        if (getActivity() != null) {
            ActivityUtils.onActivityStop(getActivity());
        }
    }

    /**
     * Returns "" rather than null for a missing field or text, as getName does.
     */
    @Override
    public final String getEmail() {
        AppCompatEditText emailEditText;
        if ((emailEditText = emailEdit) == null || emailEditText.getText() == null) {
            return "";
        }
        return emailEdit.getText().toString();
    }

    /**
     * Does nothing when no dialog has been created or the dialog is already hidden.
     */
    @Override
    public final void dismissProgress() {
        Dialog dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Switches the post button between enabled with white text and disabled with gray text. bl is
     * unboxed, so passing null throws.
     */
    public final void setSubmitEnabled(Boolean bl) {
        if (postButton != null) {
            if (bl) {
                postButton.setEnabled(true);
                postButton.setTextColor(getResources().getColor(android.R.color.white));
            } else {
                postButton.setEnabled(false);
                postButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
            }
        }
    }

    /**
     * Builds the dialog once and only while attached; later calls reuse it and return early if it
     * is already showing.
     */
    @Override
    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void showProgress() {
        Context context = getActivity();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                return;
            }
        } else {
            if (context == null) {
                return;
            }
            progressDialog = new ProgressDialog(context);
            // Not cancelable, so the user cannot dismiss it while the comment is being sent;
            // dismissProgress hides it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage(d(R.string.feature_request_str_adding_your_comment));
            // A throwaway ProgressBar supplies the default indeterminate drawable, which is tinted
            // with MULTIPLY using the d_2.d() value and then handed to the dialog.
            ProgressBar progressBar = new ProgressBar(
                    context, null, android.R.attr.progressBarStyle);
            Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
            int color = com.instabug.library.d_2.d();
            PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
            indeterminateDrawable.setColorFilter(color, mode);
            progressDialog.setIndeterminateDrawable(progressBar.getIndeterminateDrawable());
        }
        progressDialog.show();
    }
}
