/*
 * Replaces the touch and nested-scroll callbacks of BottomSheetBehavior with methods that do
 * nothing or decline, so the user cannot drag, fling or scroll the sheet. Every other behavior is
 * inherited unchanged.
 */
package com.ixsafen.android.sdk.capture.ui.country_selection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A subclass of {@link BottomSheetBehavior},
 * that disables any interactions with it's {@link View}.
 *
 */
public final class CountrySelectionBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * This constructor signature is what CoordinatorLayout uses to inflate a behavior declared in
     * a layout attribute, so it is required for XML use.
     */
    public CountrySelectionBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false means the parent never hands a gesture stream to this behavior, so a drag
     * that starts on the sheet is not captured.
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {}

    /**
     * Declining every nested scroll means scrolling children inside the sheet cannot move it.
     * CoordinatorLayout then skips the pre-scroll and stop callbacks for such scrolls, and their
     * empty bodies guard them as well.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        return false;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {}

    /**
     * False leaves each touch unconsumed, so the sheet never reacts to direct touches.
     */
    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return false;
    }
}
