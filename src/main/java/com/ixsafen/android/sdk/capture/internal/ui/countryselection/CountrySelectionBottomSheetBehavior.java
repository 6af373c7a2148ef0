/*
 * Gives a bottom sheet that ignores the gestures BottomSheetBehavior normally reacts to. Each
 * overridden callback only null-checks its reference arguments and then returns false or does
 * nothing. None of them calls super, so the base class's drag, touch and nested-scroll handling is
 * bypassed, and touches and nested scrolls from the sheet's content pass through unconsumed.
 */
package com.ixsafen.android.sdk.capture.internal.ui.countryselection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.util5.AppUtils;

public final class CountrySelectionBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * Used when inflating from XML. Both arguments must be non-null, but the checks run only after
     * the superclass constructor has already read the attributes.
     */
    public CountrySelectionBottomSheetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppUtils.checkParameterIsNotNull(context, "context");
        AppUtils.checkParameterIsNotNull(attributeSet, "attrs");
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior, androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, V v, MotionEvent motionEvent) {
        AppUtils.checkParameterIsNotNull(coordinatorLayout, "parent");
        AppUtils.checkParameterIsNotNull(v, "child");
        AppUtils.checkParameterIsNotNull(motionEvent, "event");
        // False means the behavior never takes over the touch stream from the child views, so taps
        // and scrolls inside the sheet reach them.
        return false;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior, androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V v, View view, float f, float f2) {
        AppUtils.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        AppUtils.checkParameterIsNotNull(v, "child");
        AppUtils.checkParameterIsNotNull(view, "target");
        // Returning false leaves the fling to the scrolling child rather than letting the sheet
        // consume it.
        return false;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior, androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V v, View view, int i, int i2, int[] iArr, int i3) {
        AppUtils.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        AppUtils.checkParameterIsNotNull(v, "child");
        AppUtils.checkParameterIsNotNull(view, "target");
        AppUtils.checkParameterIsNotNull(iArr, "consumed");
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior, androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V v, View view, View view2, int i, int i2) {
        AppUtils.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        AppUtils.checkParameterIsNotNull(v, "child");
        AppUtils.checkParameterIsNotNull(view, "directTargetChild");
        AppUtils.checkParameterIsNotNull(view2, "target");
        // Declining here tells CoordinatorLayout that this behavior takes no part in the nested
        // scroll, so it gets no further nested-scroll events for that gesture.
        return false;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior, androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V v, View view, int i) {
        AppUtils.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        AppUtils.checkParameterIsNotNull(v, "child");
        // Does nothing beyond the checks, so no settling step runs when a nested scroll ends.
        AppUtils.checkParameterIsNotNull(view, "target");
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior, androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, V v, MotionEvent motionEvent) {
        AppUtils.checkParameterIsNotNull(coordinatorLayout, "parent");
        AppUtils.checkParameterIsNotNull(v, "child");
        AppUtils.checkParameterIsNotNull(motionEvent, "event");
        // Also false, so touch events that reach the behavior are not handled and do not drag the
        // sheet.
        return false;
    }
}
