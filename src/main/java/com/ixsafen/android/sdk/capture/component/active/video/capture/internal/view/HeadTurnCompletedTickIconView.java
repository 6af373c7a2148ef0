/*
 * An oval-aligned frame that shows the head-turn tick icon layout. Each constructor inflates that
 * layout and attaches it to this view. The binding is not kept, since nothing in this class
 * touches the icon after creation, and sizing follows the oval rules of OvalAlignedView.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.util5.AppUtils;

import com.ixsafen.android.sdk.capture.databinding.IxsafenAvcViewHeadTurnTickIconBinding;

public final class HeadTurnCompletedTickIconView extends OvalAlignedView {

    public HeadTurnCompletedTickIconView(Context context) {
        super(context);
        AppUtils.checkParameterIsNotNull(context, "context");
        IxsafenAvcViewHeadTurnTickIconBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public HeadTurnCompletedTickIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppUtils.checkParameterIsNotNull(context, "context");
        IxsafenAvcViewHeadTurnTickIconBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public HeadTurnCompletedTickIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppUtils.checkParameterIsNotNull(context, "context");
        IxsafenAvcViewHeadTurnTickIconBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
}
