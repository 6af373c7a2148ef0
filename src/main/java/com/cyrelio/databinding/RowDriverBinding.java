/*
 * Gives typed access to the four views of a driver row. bind looks up the ids of BIND_IDS in order
 * into an array, stops at the first missing one, and throws a NullPointerException with its
 * resource name. The private constructor casts the array slots by index, and getRoot returns the
 * ConstraintLayout root.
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
 * A connected driver (row_driver).
 */
public final class RowDriverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final MaterialButton optionsButton;

  /**
   * Slot i holds the view for BIND_IDS[i], so optionsButton is at index 3. Changing the order of
   * BIND_IDS without this method would throw ClassCastException or swap same-typed text fields.
   */
  private RowDriverBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.nameTextView = (TextView) views[0];
    this.phoneNumberTextView = (TextView) views[1];
    this.statusTextView = (TextView) views[2];
    this.optionsButton = (MaterialButton) views[3];
  }

  /**
   * The three TextView ids come before optionsButton; the array is built when the class is
   * initialised, before any bind call.
   */
  private static final int[] BIND_IDS = {
      R.id.nameTextView, R.id.phoneNumberTextView, R.id.statusTextView, R.id.optionsButton
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDriverBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // The loop sets id before each lookup, and the block is left only by break. After the block,
    // id therefore holds the id that failed.
    missingId: {
      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RowDriverBinding((ConstraintLayout) rootView, views);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
