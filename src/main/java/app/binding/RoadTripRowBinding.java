/*
 * Holds the five views of one road trip row as typed fields for the code that fills the row. It
 * keeps no root view and does not implement ViewBinding, so the caller must hold its own reference
 * to the row's root. The constructor only stores the views it is passed.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

/** A road trip's row (row_road_trip): the struck-through current price, the indicator, the price, subtitle and title. */
public final class RoadTripRowBinding {
    /**
     * Its text is separate from priceTextView, so the two prices can be shown side by side.
     */
    @NonNull
    public final MaterialTextView currentPriceTextView;
    @NonNull
    public final ImageView navigationIndicator;
    @NonNull
    public final MaterialTextView priceTextView;
    @NonNull
    public final MaterialTextView subtitleTextView;
    @NonNull
    public final MaterialTextView titleTextView;

    public RoadTripRowBinding(@NonNull MaterialTextView currentPriceTextView, @NonNull ImageView navigationIndicator,
            @NonNull MaterialTextView priceTextView, @NonNull MaterialTextView subtitleTextView,
            @NonNull MaterialTextView titleTextView) {
        this.currentPriceTextView = currentPriceTextView;
        this.navigationIndicator = navigationIndicator;
        this.priceTextView = priceTextView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }
}
