/*
 * A frame layout that inflates the face-alignment layout into itself and switches that layout's
 * watermark to its dark theme. Each of the three standard view constructors repeats the same two
 * steps after the context check, so the view comes out the same whether it is built in code or
 * inflated from XML with attributes or a style.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.util5.AppUtils;

import com.ixsafen.android.sdk.capture.databinding.IxsafenAvcViewFaceAlignmentBinding;

public final class FaceAlignmentView extends FrameLayout {

    public FaceAlignmentView(Context context) {
        super(context);
        AppUtils.checkParameterIsNotNull(context, "context");

        // The binding is only a local variable. The watermark call is its sole use, so no
        // reference to the inflated child views is kept after construction.
        IxsafenAvcViewFaceAlignmentBinding inflate = IxsafenAvcViewFaceAlignmentBinding.inflate(LayoutInflater.from(getContext()), this);
        inflate.watermark.setDarkTheme();
    }

    public FaceAlignmentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppUtils.checkParameterIsNotNull(context, "context");

        IxsafenAvcViewFaceAlignmentBinding inflate = IxsafenAvcViewFaceAlignmentBinding.inflate(LayoutInflater.from(getContext()), this);
        inflate.watermark.setDarkTheme();
    }

    public FaceAlignmentView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        AppUtils.checkParameterIsNotNull(context, "context");

        IxsafenAvcViewFaceAlignmentBinding inflate = IxsafenAvcViewFaceAlignmentBinding.inflate(LayoutInflater.from(getContext()), this);
        inflate.watermark.setDarkTheme();
    }

}
