/*
 * Waits for one layout of an upcoming booking row, then passes the view's measured height to the
 * holder's onHeightMeasured callback, if set.
 */
package com.cyrelio.ui.adapters;

import android.view.View;

import app.util5.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MeasureOnLayoutChangeListener implements View.OnLayoutChangeListener {
    public final UpcomingBookingViewHolder viewHolder;

    public MeasureOnLayoutChangeListener(UpcomingBookingViewHolder upcomingBookingViewHolder) {
        this.viewHolder = upcomingBookingViewHolder;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        AppUtils.checkParameterIsNotNull(view, "view");
        // Removing itself first means later layouts of the same view do not report the height
        // again.
        view.removeOnLayoutChangeListener(this);
        Function1<Integer, Unit> function1 = this.viewHolder.onHeightMeasured;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(view.getMeasuredHeight()));
        }
    }
}
