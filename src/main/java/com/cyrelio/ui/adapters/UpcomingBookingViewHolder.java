/*
 * Holds an upcoming booking row: its CarRideItemBinding, whose root becomes the item view, and
 * three values that BookingAdapter reads while binding. These are the click callback, a nullable
 * height callback used for the row at position 0, and a label placed before the duration text of
 * an active booking.
 */
package com.cyrelio.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CarRideItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpcomingBookingViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public final CarRideItemBinding binding;
    public final Function1<Integer, Unit> onHeightMeasured;
    public final Function1<BookingAdapterItem.UpcomingItem, Unit> onUpcomingBookingClicked;
    public final String label;

    public static final class Companion {
    }

    public UpcomingBookingViewHolder(CarRideItemBinding carRideItemBinding, Function1<? super BookingAdapterItem.UpcomingItem, Unit> function1, Function1<? super Integer, Unit> function12, String str) {
        super(carRideItemBinding.root);
        this.binding = carRideItemBinding;
        this.onUpcomingBookingClicked = (Function1<BookingAdapterItem.UpcomingItem, Unit>) function1;
        this.onHeightMeasured = (Function1<Integer, Unit>) function12;
        this.label = str;
    }
}
