/*
 * Binds the end-booking layout: the nested toolbar, then the nine ids of BIND_IDS, covering the
 * confirm and cancel buttons, a loading indicator and a notice bar. bind does all lookups up front
 * and either returns a fully filled binding or throws a NullPointerException naming the first id
 * it could not find. The constructor then casts each slot by its position.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import databinding.ToolbarBinding;

/**
 * End the booking now? With the time taken off, if any (EndBookingFragment).
 */
public final class FragmentEndBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ImageView carImageView;

  @NonNull
  public final ImageView confirmationIconImageView;

  @NonNull
  public final TextView confirmationTitleTextView;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NotificationBar notificationBar;

  /**
   * Slot order is BIND_IDS order: views[5] is confirmButton, views[7] is loadingIndicator and
   * views[8] is notificationBar.
   */
  private FragmentEndBookingBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.carImageView = (ImageView) views[0];
    this.confirmationIconImageView = (ImageView) views[1];
    this.confirmationTitleTextView = (TextView) views[2];
    this.questionTextView = (TextView) views[3];
    this.noteTextView = (TextView) views[4];
    this.confirmButton = (MaterialButton) views[5];
    this.cancelButton = (MaterialButton) views[6];
    this.loadingIndicator = (CircularProgressIndicator) views[7];
    this.notificationBar = (NotificationBar) views[8];
  }

  /**
   * Changing the order here without changing the constructor's indexes breaks the casts there.
   */
  private static final int[] BIND_IDS = {
      R.id.carImageView, R.id.confirmationIconImageView, R.id.confirmationTitleTextView, R.id.questionTextView,
      R.id.noteTextView, R.id.confirmButton, R.id.cancelButton, R.id.loadingIndicator, R.id.notificationBar
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndBookingBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // A break leaves the block before the return, sending control to the throw with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      // The array has one slot per id; when a lookup returns null the loop ends and the remaining
      // slots are left unfilled.
      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      // rootView must be the ConstraintLayout at the top of this layout, or this cast throws
      // ClassCastException.
      return new FragmentEndBookingBinding((ConstraintLayout) rootView, views, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
