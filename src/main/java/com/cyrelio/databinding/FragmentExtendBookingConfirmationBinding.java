/*
 * Binds the extend-booking confirmation layout: the nested toolbar plus six views, from the car
 * image to the yes and no buttons and a notice bar. bind finds the toolbar first and then each id
 * of BIND_IDS in order, and the constructor casts the array by position. If any lookup returns
 * null, bind stops and throws a NullPointerException with that id's resource name.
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
import databinding.ToolbarBinding;

/**
 * Extend the booking to the new end (ExtendBookingConfirmationFragment)?
 */
public final class FragmentExtendBookingConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ImageView carImageView;

  @NonNull
  public final TextView extendBookingConfirmationTitleText;

  @NonNull
  public final TextView extendBookingConfirmationSubtitleText;

  @NonNull
  public final MaterialButton yesButton;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final NotificationBar notificationBar;

  /**
   * Positions follow BIND_IDS: views[3] is yesButton and views[4] is noButton; a mismatch puts a
   * view in the wrong field or throws ClassCastException.
   */
  private FragmentExtendBookingConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.carImageView = (ImageView) views[0];
    this.extendBookingConfirmationTitleText = (TextView) views[1];
    this.extendBookingConfirmationSubtitleText = (TextView) views[2];
    this.yesButton = (MaterialButton) views[3];
    this.noButton = (MaterialButton) views[4];
    this.notificationBar = (NotificationBar) views[5];
  }

  private static final int[] BIND_IDS = {
      R.id.carImageView, R.id.extendBookingConfirmationTitleText, R.id.extendBookingConfirmationSubtitleText,
      R.id.yesButton, R.id.noButton, R.id.notificationBar
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtendBookingConfirmationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // Control reaches the throw below only through a break, each one made right after id was set
    // to the lookup that failed.
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        // Each id is stored before its lookup; if yesButton were absent, id would hold its value
        // at the break and noButton would not be looked up.
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      return new FragmentExtendBookingConfirmationBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // getResourceName turns the int into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
