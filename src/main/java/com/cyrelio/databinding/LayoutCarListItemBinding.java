/*
 * Gives typed access to the five views of a car list row. bind looks up each id of BIND_IDS in
 * order, collects the views in an array, and throws from inside the loop at the first missing one,
 * naming it by its resource name. The constructor then casts the slots by index.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;

/**
 * One car in the map list (layout_car_list_item): its picture, model, address, range and distance.
 */
public final class LayoutCarListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carImageView;

  @NonNull
  public final TextView carNameTextView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView rangeTextView;

  @NonNull
  public final TextView distanceToCarTextView;

  private LayoutCarListItemBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.carImageView = (ImageView) views[0];
    this.carNameTextView = (TextView) views[1];
    this.addressTextView = (TextView) views[2];
    this.rangeTextView = (TextView) views[3];
    this.distanceToCarTextView = (TextView) views[4];
  }

  /**
   * The order here fixes the indexes the constructor reads: carImageView is 0 and
   * distanceToCarTextView is 4.
   */
  private static final int[] BIND_IDS = {
      R.id.carImageView, R.id.carNameTextView, R.id.addressTextView, R.id.rangeTextView, R.id.distanceToCarTextView
  };

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarListItemBinding bind(@NonNull View rootView) {
    View[] views = new View[BIND_IDS.length];
    for (int i = 0; i < BIND_IDS.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, BIND_IDS[i]);
      if (views[i] == null) {
        // BIND_IDS[i] still holds the failed id at this point, so this method needs no separate id
        // variable to build its message.
        String missingId = rootView.getResources().getResourceName(BIND_IDS[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new LayoutCarListItemBinding((LinearLayout) rootView, views);
  }
}
