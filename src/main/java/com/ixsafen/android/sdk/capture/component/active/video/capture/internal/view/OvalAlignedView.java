/*
 * Base frame whose measured height comes from an oval rectangle computed for the space the parent
 * offers, while the width is the full offered width. Subclasses only add their own layouts and
 * inherit this sizing.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.util5.AppUtils;

import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF;

public class OvalAlignedView extends FrameLayout {
  public OvalAlignedView(Context context) {
    super(context);
    AppUtils.checkParameterIsNotNull(context, "context");
  }

  public OvalAlignedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    AppUtils.checkParameterIsNotNull(context, "context");
  }

  public OvalAlignedView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    AppUtils.checkParameterIsNotNull(context, "context");
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // super.onMeasure still runs first so the child views are measured; its own result is then
    // replaced by setMeasuredDimension.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int logicalWidth = View.MeasureSpec.getSize(widthMeasureSpec);
    int logicalHeight = View.MeasureSpec.getSize(heightMeasureSpec);
    // For example, with an oval top of 100 and a height of 400, the measured height becomes
    // 2*100+400 = 600. Top and height are each cast to int separately, so their fractions are
    // dropped before they are added.
    IxsafenRectF rect = OvalRect.INSTANCE.get(logicalWidth, logicalHeight);
    // Height keeps the oval vertically centred: equal space above and below it
    setMeasuredDimension(logicalWidth, 2 * (int) rect.getTop() + (int) rect.height());
  }
}
