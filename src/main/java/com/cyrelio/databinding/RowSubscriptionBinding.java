/*
 * Holds the views of a subscription row, looked up by id under a ConstraintLayout root. bind
 * searches the root for each id in BIND_IDS in turn and stops at the first one it can't find.
 * Otherwise it passes the found views as an array to the private constructor, which reads them
 * back by the same positions.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.google.android.material.button.MaterialButton;

/**
 * A subscription (row_subscription).
 */
public final class RowSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final MaterialButton optionsButton;

  private RowSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.firstText = (TextView) views[0];
    this.secondText = (TextView) views[1];
    this.thirdText = (TextView) views[2];
    this.optionsButton = (MaterialButton) views[3];
  }

  /**
   * The constructor reads the array by index, so this order must match it: entry 3 has to stay the
   * options button, or its MaterialButton cast fails.
   */
  private static final int[] BIND_IDS = {
      R.id.firstText, R.id.secondText, R.id.thirdText, R.id.optionsButton
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubscriptionBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          // Leaving the labelled block skips the return, so control reaches the throw with id
          // still holding the failed lookup.
          break missingId;
        }
      }

      return new RowSubscriptionBinding((ConstraintLayout) rootView, views);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
