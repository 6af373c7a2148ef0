/*
 * Binds the views of this car details screen to typed fields. bind finds and binds the toolbar,
 * then collects the six views of BIND_IDS by position and passes them to the private constructor,
 * which casts each to its field type; the first missing id ends the search with a
 * NullPointerException naming it.
 */
package com.cyrelio.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import com.cyrelio.components.car.CarDetailsHeader;
import com.cyrelio.ui.booking.CarBatteryRow;
import com.cyrelio.ui.booking.CarPriceRatesRow;
import com.google.android.material.button.MaterialButton;
import databinding.ToolbarBinding;

/** Another car for a booking (fragment_change_booking_location_car_details): the app bar, the notification bar, the car's
 * header and its divider, the battery and rates rows, and the button that confirms. */
public final class FragmentChangeBookingLocationCarDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CarDetailsHeader carDetailsHeader;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View carDetailsHeaderDivider;

  @NonNull
  public final CarBatteryRow carBatteryRow;

  @NonNull
  public final CarPriceRatesRow ratesRow;

  @NonNull
  public final MaterialButton confirmButton;

  private FragmentChangeBookingLocationCarDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationBar = (NotificationBar) views[0];
    this.carDetailsHeader = (CarDetailsHeader) views[1];
    // Casting to View cannot fail for a non-null entry; only the typed entries around it can throw
    // ClassCastException if BIND_IDS is reordered.
    this.carDetailsHeaderDivider = (View) views[2];
    this.carBatteryRow = (CarBatteryRow) views[3];
    this.ratesRow = (CarPriceRatesRow) views[4];
    this.confirmButton = (MaterialButton) views[5];
  }

  /**
   * Indices 0 to 5 here match views[0] to views[5] in the constructor; e.g. R.id.ratesRow at index
   * 4 becomes ratesRow.
   */
  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.carDetailsHeader, R.id.carDetailsHeaderDivider, R.id.carBatteryRow, R.id.ratesRow,
      R.id.confirmButton
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeBookingLocationCarDetailsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // The toolbar is bound from its own root before any id of BIND_IDS is searched, so a missing
      // toolbar is reported first.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      // Reached once the toolbar and all six views are found; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentChangeBookingLocationCarDetailsBinding((ConstraintLayout) rootView, views, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
