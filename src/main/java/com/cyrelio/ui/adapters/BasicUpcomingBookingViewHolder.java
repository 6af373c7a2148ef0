/*
 * Wraps an upcoming booking row view in a holder. After checking that the view is not null, it
 * creates the holder's CarRideItemBinding from that view with CarRideItemBinding.bind.
 */
package com.cyrelio.ui.adapters;

import android.view.View;

import app.binding.CarRideItemBinding;
import app.util5.AppUtils;

import com.github.emielbon.easyrecyclerview.EasyRecyclerView;

public final class BasicUpcomingBookingViewHolder extends EasyRecyclerView.d_2 {
    public final CarRideItemBinding binding;

    public BasicUpcomingBookingViewHolder(View view) {
        super(view);
        AppUtils.checkParameterIsNotNull(view, "itemView");
        this.binding = CarRideItemBinding.bind(view);
    }
}
