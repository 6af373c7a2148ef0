/*
 * One-shot layout listener that sizes a bottom sheet's peek area once a view has been measured. On
 * its first layout change it detaches itself and adds the view's measured height and a small
 * spacing dimension to a fixed base height. It applies that sum both as the sheet behaviour's peek
 * height and as the peek container's height, then makes the container visible.
 */
package com.cyrelio.ui.dashboard;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cyrelio.R;

import app.binding.BottomSheetViews;
import app.util5.AppUtils;

public final class BottomSheetPeekListener implements View.OnLayoutChangeListener {
    public final DashboardFragment fragment;
    public final int baseHeight;
    public final BottomSheetViews sheetViews;

    public BottomSheetPeekListener(DashboardFragment fragment, int baseHeight, BottomSheetViews sheetViews) {
        this.fragment = fragment;
        this.baseHeight = baseHeight;
        this.sheetViews = sheetViews;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AppUtils.checkParameterIsNotNull(view, "view");
        // Removing itself first means later layout passes do not recompute and reapply the peek
        // height.
        view.removeOnLayoutChangeListener((View.OnLayoutChangeListener)this);
        int measuredHeight = view.getMeasuredHeight();
        int spacing = this.fragment.getResources().getDimensionPixelSize(R.dimen.spacing_small);
        // Example: base 100 px, measured 80 px and spacing 8 px give a peek height of 188 px.
        int peekHeight = this.baseHeight + measuredHeight + spacing;
        BottomSheetBehavior.from(this.sheetViews.bottomSheet).setPeekHeight(peekHeight);
        View peekContainer = sheetViews.peekView;
        ViewGroup.LayoutParams layoutParams = peekContainer.getLayoutParams();

        // The peek container is given the same height as the sheet's peek height.
        layoutParams.height = peekHeight;
        peekContainer.setLayoutParams(layoutParams);
        peekContainer.setVisibility(View.VISIBLE);
    }
}
