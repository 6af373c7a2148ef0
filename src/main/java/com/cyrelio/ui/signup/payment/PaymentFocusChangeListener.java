/*
 * One focus listener class reused for three unrelated fields, selected by kind. Kind 0 tracks
 * focus on the payment screen's card security code field, 1 restyles AddCommentFragment's comment
 * underline, and any other value restyles CommentFragment's underline. The fragment passed in must
 * match kind, because each branch casts it to its own type and a mismatch throws
 * ClassCastException. Both comment branches thicken and colour the underline on focus, then
 * restore the thin line and theme colour on blur.
 */
package com.cyrelio.ui.signup.payment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.mlkit_vision_barcode.ha_2;
import com.google.android.gms.internal.mlkit_vision_text_common.z9_2;
import com.google.android.material.textfield.TextInputLayout;
import com.cyrelio.R;
import com.cyrelio.common.analytics.TrackingEvent;

import kotlin.reflect.KProperty;

import app.comment.AddCommentFragment;
import commentform.CommentFragment;
import compat.ColorUtils;
import theme.ThemeUtils;
import app.util5.AppUtils;

public final class PaymentFocusChangeListener implements View.OnFocusChangeListener {

    /**
     * 0 selects the payment branch, 1 the AddCommentFragment branch and any other value the
     * CommentFragment branch; it is fixed at construction.
     */
    public final int kind;

    public final Fragment fragment;

    public PaymentFocusChangeListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                CompletePaymentFragment completePaymentFragment = (CompletePaymentFragment) fragment;
                KProperty<Object>[] delegatedProperties = CompletePaymentFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(completePaymentFragment, "this$0");
                // Only focus gain is tracked; the event variant depends on whether the payment
                // screen is in the sign-up flow.
                if (hasFocus) {
                    completePaymentFragment.getAnalyticsTracker().track(completePaymentFragment.isSignUpFlow() ? TrackingEvent.SIGNUP_PAYMENT_CREDITCARD_CVC_INT : TrackingEvent.ACCOUNT_PAYMENT_CREDITCARD_CVC_INT);
                    return;
                }
                return;
            case 1:
                AddCommentFragment addCommentFragment = (AddCommentFragment) fragment;
                View underline = addCommentFragment.commentUnderline;
                TextInputLayout textInputLayout = addCommentFragment.commentLayout;
                // Nothing is restyled while the fragment has no context or the underline view is
                // absent.
                if (!(addCommentFragment.getContext() == null || underline == null)) {
                    if (hasFocus) {
                        underline.getLayoutParams().height = ha_2.m(addCommentFragment.getContext(), 2.0f);
                        int color;
                        // The error colour resource is used only when textInputLayout exists and
                        // its n.k flag is set. Otherwise both the layout and the underline get the
                        // colour returned by d_2.d().
                        if (textInputLayout == null || !textInputLayout.n.k) {
                            z9_2.e(textInputLayout, com.instabug.library.d_2.d());
                            color = com.instabug.library.d_2.d();
                        } else {
                            Object lock = ColorUtils.lock;
                            z9_2.e(textInputLayout, ColorUtils.ColorResolver.getColor(addCommentFragment.getContext(), R.color.ib_fr_add_comment_error));
                            color = ColorUtils.ColorResolver.getColor(addCommentFragment.getContext(), R.color.ib_fr_add_comment_error);
                        }
                        underline.setBackgroundColor(color);
                    } else {
                        z9_2.e(textInputLayout, com.instabug.library.d_2.d());
                        underline.setBackgroundColor(ThemeUtils.resolveColor(addCommentFragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                        underline.getLayoutParams().height = ha_2.m(addCommentFragment.getContext(), 1.0f);
                    }
                    // The height was changed by editing the existing LayoutParams in place, which
                    // does not trigger a layout pass by itself. requestLayout is needed for the
                    // new height to show.
                    underline.requestLayout();
                    addCommentFragment.commentUnderline = underline;
                    addCommentFragment.commentLayout = textInputLayout;
                    return;
                }
                return;
            default:
                CommentFragment commentFragment = (CommentFragment) fragment;
                int id = CommentFragment.ID;
                if (commentFragment.getContext() != null) {
                    View underlineView = commentFragment.underline;
                    if (underlineView != null) {
                        if (hasFocus) {
                            underlineView.getLayoutParams().height = ha_2.m(commentFragment.getContext(), 2F);
                            TextInputLayout layout = commentFragment.layout;
                            int color;
                            // Unlike the kind 1 branch, the flag is read from layout but the
                            // colour is applied to editLayout. The error colour is used only when
                            // layout exists and its n.k flag is set.
                            if (layout == null || !layout.n.k) {
                                z9_2.e(commentFragment.editLayout, com.instabug.library.d_2.d());
                                color = com.instabug.library.d_2.d();
                            } else {
                                TextInputLayout editLayout = commentFragment.editLayout;
                                Object lock = ColorUtils.lock;
                                z9_2.e(editLayout, ColorUtils.ColorResolver.getColor(commentFragment.getContext(), R.color.ib_fr_add_comment_error));
                                color = ColorUtils.ColorResolver.getColor(commentFragment.getContext(), R.color.ib_fr_add_comment_error);
                            }
                            underlineView.setBackgroundColor(color);
                        } else {
                            z9_2.e(commentFragment.editLayout, com.instabug.library.d_2.d());
                            underlineView.setBackgroundColor(ThemeUtils.resolveColor(commentFragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                            underlineView.getLayoutParams().height = ha_2.m(commentFragment.getContext(), 1F);
                        }
                        // Needed for the same reason as in the kind 1 branch: the height edit on
                        // the existing LayoutParams is not applied until a new layout pass.
                        underlineView.requestLayout();
                        commentFragment.underline = underlineView;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
