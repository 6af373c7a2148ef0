/*
 * Holds a past booking row: its PastBookingItemBinding, whose root becomes the holder's item view,
 * and the click callback that PastBookingClickListener calls with the row's item. BookingAdapter
 * builds it in onCreateViewHolder from a binding it puts together itself.
 */
package com.cyrelio.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PastBookingItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PastBookingViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public final PastBookingItemBinding binding;
    public final Function1<BookingAdapterItem.PastItem, Unit> onPastBookingClicked;

    public static final class Companion {
    }

    public PastBookingViewHolder(PastBookingItemBinding pastBookingItemBinding, Function1<? super BookingAdapterItem.PastItem, Unit> function1) {
        super(pastBookingItemBinding.root);
        this.binding = pastBookingItemBinding;
        this.onPastBookingClicked = (Function1<BookingAdapterItem.PastItem, Unit>) function1;
    }
}
