/*
 * Forwards a click on a past booking row to the holder's onPastBookingClicked callback, passing
 * the item captured at bind time. BookingAdapter creates a new one on each bind, so a recycled row
 * reports the item it was last bound to.
 */
package com.cyrelio.ui.adapters;

import android.view.View;

import app.util5.AppUtils;

public final class PastBookingClickListener implements View.OnClickListener {
    public final BookingAdapterItem.PastItem item;
    public final PastBookingViewHolder viewHolder;

    public PastBookingClickListener(PastBookingViewHolder pastBookingViewHolder, BookingAdapterItem.PastItem pastItem) {
        this.viewHolder = pastBookingViewHolder;
        this.item = pastItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PastBookingViewHolder pastBookingViewHolder = this.viewHolder;
        BookingAdapterItem.PastItem pastItem = this.item;
        AppUtils.checkParameterIsNotNull(pastBookingViewHolder, "this$0");
        AppUtils.checkParameterIsNotNull(pastItem, "$item");
        pastBookingViewHolder.onPastBookingClicked.invoke(pastItem);
    }
}
