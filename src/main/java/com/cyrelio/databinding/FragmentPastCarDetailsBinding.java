/*
 * Binds the past booking layout: bind finds the toolbar include and wraps it with
 * ToolbarBinding.bind, then collects the five views of BIND_IDS in order, and the constructor
 * casts them into fields by index. The first id that cannot be found stops the lookups and is
 * named in the NullPointerException thrown at the end.
 */
package com.cyrelio.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.KeyboardEditText;
import com.cyrelio.components.NotificationBar;
import com.cyrelio.components.TimeOverviewHeader;
import com.cyrelio.components.car.CarDetailsHeader;
import com.google.android.material.textfield.TextInputLayout;
import databinding.ToolbarBinding;

/** A past booking (fragment_past_car_details): the app bar, the notification bar, the car's header, the booking's times and
 * its note. */
public final class FragmentPastCarDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CarDetailsHeader carDetailsHeader;

  @NonNull
  public final TimeOverviewHeader timeOverview;

  @NonNull
  public final TextInputLayout bookingNoteTextInputLayout;

  @NonNull
  public final KeyboardEditText bookingNoteEditText;

  /**
   * Slots 3 and 4 hold the note's TextInputLayout and its KeyboardEditText as two separate
   * lookups, so both ids must be present in the layout.
   */
  private FragmentPastCarDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationBar = (NotificationBar) views[0];
    this.carDetailsHeader = (CarDetailsHeader) views[1];
    this.timeOverview = (TimeOverviewHeader) views[2];
    this.bookingNoteTextInputLayout = (TextInputLayout) views[3];
    this.bookingNoteEditText = (KeyboardEditText) views[4];
  }

  /**
   * Five ids for indices 0 to 4. views is sized from this array, so its length and the
   * constructor's indices must agree, or reading views[4] throws ArrayIndexOutOfBoundsException.
   */
  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.carDetailsHeader, R.id.timeOverview, R.id.bookingNoteTextInputLayout,
      R.id.bookingNoteEditText
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastCarDetailsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // The toolbar binding is built before the other lookups run, so ToolbarBinding.bind is
      // called even when a later lookup fails and the result is dropped.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      return new FragmentPastCarDetailsBinding((ConstraintLayout) rootView, views, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
