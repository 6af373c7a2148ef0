/*
 * Dispatches focus changes by action code to one of four behaviours, casting the stored target to
 * the type that code expects. Code 0 forwards the event to a keyboard edit text's own listener
 * and, when focus is lost, hands its text to a done-editing callback. Codes 1 and 2 act only when
 * focus is gained: they notify a fleet manager fragment or log a payment analytics event. Every
 * other code restyles a comment view's underline and input layout, making them thicker and
 * coloured while focused and thinner and themed when focus is lost.
 */
package com.cyrelio.components;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_barcode.ha_2;
import com.google.android.gms.internal.mlkit_vision_text_common.z9_2;
import com.google.android.material.textfield.TextInputLayout;
import com.cyrelio.R;
import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.ui.account.fleetManager.noShows.FleetManagerNoShowsFragment;
import com.cyrelio.ui.signup.payment.CompletePaymentFragment;
import comment.CommentInputView;
import compat.ColorUtils;
import theme.AttrResolver;

import kotlin.jvm.functions.Function1;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final Object target;
    public final int action;

    public FocusChangeDispatcher(Object target, int action) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    CommentInputView commentView = (CommentInputView) this.target;
                    // Styling runs only when the view has a context, an underline and an input
                    // layout; otherwise the focus change is ignored.
                    if (commentView.getContext() != null) {
                        View underline = commentView.underlineView;
                        if (underline != null) {
                            TextInputLayout inputLayout = commentView.commentInputLayout;
                            if (inputLayout != null) {
                                if (z) {
                                    // While focused, the height is recomputed with 2.0 passed in,
                                    // against 1.0 on focus loss, so the focused underline is drawn
                                    // thicker.
                                    underline.getLayoutParams().height = ha_2.m(commentView.getContext(), 2.0F);
                                    TextInputLayout currentLayout = commentView.commentInputLayout;
                                    int color;
                                    // When the layout's n.k flag is set, both the layout and the
                                    // underline take the error colour; otherwise both take the d_2
                                    // colour.
                                    if (currentLayout.n.k) {
                                        Context context = commentView.getContext();
                                        z9_2.e(currentLayout, ColorUtils.Resolver.resolve(context, R.color.ib_fr_add_comment_error));
                                        color = ColorUtils.Resolver.resolve(commentView.getContext(), R.color.ib_fr_add_comment_error);
                                    } else {
                                        z9_2.e(currentLayout, com.instabug.library.d_2.d());
                                        color = com.instabug.library.d_2.d();
                                    }
                                    underline.setBackgroundColor(color);
                                } else {
                                    // On focus loss, the layout goes back to the d_2 colour and
                                    // the underline takes the themed underline colour attribute.
                                    z9_2.e(inputLayout, com.instabug.library.d_2.d());
                                    underline.setBackgroundColor(AttrResolver.resolveColor(commentView.getContext(),
                                            R.attr.ib_fr_add_comment_edit_text_underline_color));
                                    underline.getLayoutParams().height = ha_2.m(commentView.getContext(), 1.0F);
                                }
                                // Only the height field of the existing layout params was changed,
                                // which does not relayout the view by itself, so a layout pass is
                                // requested here.
                                underline.requestLayout();
                                commentView.underlineView = underline;
                            }
                        }
                    }
                } else {
                    CompletePaymentFragment fragment = (CompletePaymentFragment) this.target;
                    if (z) {
                        // The event name depends on whether the fragment is in the sign-up flow;
                        // losing focus logs nothing.
                        fragment.getAnalytics().track(fragment.isSignUpFlow() ? TrackingEvent.SIGNUP_PAYMENT_CREDITCARD_NAME_INT
                                : TrackingEvent.ACCOUNT_PAYMENT_CREDITCARD_NAME_INT);
                    }
                }
            } else {
                FleetManagerNoShowsFragment fragment = (FleetManagerNoShowsFragment) this.target;
                if (z) {
                    fragment.onInputFocused();
                }
            }
        } else {
            KeyboardEditText editText = (KeyboardEditText) this.target;
            // The edit text's external listener gets both focus gains and losses first, so this
            // dispatcher adds to that listener rather than replacing it.
            View.OnFocusChangeListener listener = editText.focusChangeListener;
            if (listener != null) {
                listener.onFocusChange(view, z);
            }
            // Done-editing fires only on focus loss and only when a callback is set.
            if (!z) {
                Function1 callback = editText.onDoneEditing;
                if (callback != null) {
                    Editable text = editText.getText();
                    String s;
                    // A null Editable gives an empty string, so the callback always receives a
                    // non-null string.
                    if (text == null || (s = text.toString()) == null) {
                        s = "";
                    }
                    callback.invoke(s);
                }
            }
        }
    }
}
