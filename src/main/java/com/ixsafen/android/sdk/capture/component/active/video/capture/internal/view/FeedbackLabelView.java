/*
 * An oval-aligned frame that shows one feedback text. Every constructor inflates the
 * feedback-label layout, attaches it to this view and keeps the binding so that setText can later
 * reach the text view. Measuring follows OvalAlignedView, so the height comes from the oval
 * rectangle rather than from the text.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.util5.AppUtils;

import com.ixsafen.android.sdk.capture.databinding.IxsafenAvcViewFeedbackLabelBinding;

public final class FeedbackLabelView extends OvalAlignedView {
    /**
     * Set once in each constructor and never replaced; it is the only path from this view to the
     * inflated text view.
     */
    private final IxsafenAvcViewFeedbackLabelBinding binding;

    public FeedbackLabelView(Context context) {
        super(context);
        AppUtils.checkParameterIsNotNull(context, "context");
        // The third argument true attaches the inflated views to this view as their parent, so no
        // separate addView call is needed.
        IxsafenAvcViewFeedbackLabelBinding ixsafenAvcViewFeedbackLabelBinding = IxsafenAvcViewFeedbackLabelBinding.inflate(LayoutInflater.from(getContext()), this, true);
        AppUtils.requireNotNullWithSuffix(ixsafenAvcViewFeedbackLabelBinding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = ixsafenAvcViewFeedbackLabelBinding;
    }

    public FeedbackLabelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppUtils.checkParameterIsNotNull(context, "context");
        IxsafenAvcViewFeedbackLabelBinding ixsafenAvcViewFeedbackLabelBinding = IxsafenAvcViewFeedbackLabelBinding.inflate(LayoutInflater.from(getContext()), this, true);
        AppUtils.requireNotNullWithSuffix(ixsafenAvcViewFeedbackLabelBinding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = ixsafenAvcViewFeedbackLabelBinding;
    }

    public FeedbackLabelView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        AppUtils.checkParameterIsNotNull(context, "context");
        IxsafenAvcViewFeedbackLabelBinding ixsafenAvcViewFeedbackLabelBinding = IxsafenAvcViewFeedbackLabelBinding.inflate(LayoutInflater.from(getContext()), this, true);
        AppUtils.requireNotNullWithSuffix(ixsafenAvcViewFeedbackLabelBinding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = ixsafenAvcViewFeedbackLabelBinding;
    }

    /**
     * Runs the parameter check on the value, then replaces the whole text of the feedback text
     * view. An empty string clears the label but leaves the view visible.
     */
    public final void setText(String str) {
        AppUtils.checkParameterIsNotNull(str, "value");
        this.binding.feedbackTextView.setText(str);
    }
}
