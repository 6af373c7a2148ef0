/*
 * Binds the views of an upcoming-booking layout to typed fields, so a screen can reach them
 * without its own lookups. The static bind method first finds the included toolbar and wraps it in
 * a ToolbarBinding. It then looks up the 23 ids of BIND_IDS in order and stores each view at the
 * same index of an array. The private constructor casts each slot to its field's type. Binding
 * stops at the first missing view and throws a NullPointerException that names that id, and
 * getRoot returns the ConstraintLayout passed to bind.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.KeyboardEditText;
import com.cyrelio.components.NotificationBar;
import com.cyrelio.components.TimeOverviewHeader;
import com.cyrelio.components.calendar.DayTimeHeader2;
import com.cyrelio.components.car.CarDetailsHeader;
import com.cyrelio.ui.booking.CarBatteryRow;
import com.cyrelio.ui.booking.CarPriceRatesRow;
import com.cyrelio.ui.booking.DeductableRow;
import com.cyrelio.ui.booking.FloatingCostCalculator;
import com.cyrelio.ui.booking.LocationDescriptionRow;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import databinding.ToolbarBinding;

/** An upcoming booking (fragment_upcoming_car_details): the app bar, the notification and parking-spot bars, the car's header,
 * the three states' controls (the booked times and their actions, the time picker, the new times to confirm), the rows,
 * the booking note and the floating cost estimate. */
public final class FragmentUpcomingCarDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a view but the binding of the included toolbar layout, built by
   * ToolbarBinding.bind from the view with id toolbar; that layout's own views are reached through
   * it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final NotificationBar parkingSpotWarningBar;

  @NonNull
  public final CarDetailsHeader carDetailsHeader;

  /**
   * The three LinearLayout containers hold the controls of the three booking states; all three are
   * bound together, whichever of them the screen shows.
   */
  @NonNull
  public final LinearLayout initialStateControlsContainer;

  @NonNull
  public final TimeOverviewHeader bookingIntervalOverviewHeader;

  @NonNull
  public final TextView cancelFreeUntil;

  @NonNull
  public final MaterialButton changeTimesButton;

  @NonNull
  public final MaterialButton changeLocationButton;

  @NonNull
  public final MaterialButton cancelBookingButton;

  @NonNull
  public final LinearLayout changeTimeStateControlsContainer;

  @NonNull
  public final DayTimeHeader2 timePickerHeader;

  @NonNull
  public final MaterialButton continueToConfirmButton;

  @NonNull
  public final LinearLayout changeTimeConfirmationStateControlsContainer;

  @NonNull
  public final TimeOverviewHeader newBookingIntervalOverviewHeader;

  @NonNull
  public final MaterialButton changeTimeButton;

  @NonNull
  public final MaterialButton confirmTimeButton;

  @NonNull
  public final LocationDescriptionRow locationDescriptionRow;

  @NonNull
  public final CarBatteryRow carBatteryRow;

  @NonNull
  public final CarPriceRatesRow ratesRow;

  @NonNull
  public final DeductableRow deductableRow;

  @NonNull
  public final TextInputLayout bookingNoteTextInputLayout;

  @NonNull
  public final KeyboardEditText bookingNoteEditText;

  @NonNull
  public final FloatingCostCalculator floatingCostCalculator;

  /**
   * Each cast must match the type of that id's view in the layout. A slot holding another type
   * throws ClassCastException here, and two same-typed slots swapped would compile and bind each
   * field to the other's view. An id added to BIND_IDS therefore needs its cast at the same index.
   */
  private FragmentUpcomingCarDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationBar = (NotificationBar) views[0];
    this.parkingSpotWarningBar = (NotificationBar) views[1];
    this.carDetailsHeader = (CarDetailsHeader) views[2];
    this.initialStateControlsContainer = (LinearLayout) views[3];
    this.bookingIntervalOverviewHeader = (TimeOverviewHeader) views[4];
    // Slot 5 is the sixth id in BIND_IDS, cancelFreeUntil, which is why this cast is to TextView.
    this.cancelFreeUntil = (TextView) views[5];
    this.changeTimesButton = (MaterialButton) views[6];
    this.changeLocationButton = (MaterialButton) views[7];
    this.cancelBookingButton = (MaterialButton) views[8];
    this.changeTimeStateControlsContainer = (LinearLayout) views[9];
    this.timePickerHeader = (DayTimeHeader2) views[10];
    this.continueToConfirmButton = (MaterialButton) views[11];
    this.changeTimeConfirmationStateControlsContainer = (LinearLayout) views[12];
    this.newBookingIntervalOverviewHeader = (TimeOverviewHeader) views[13];
    this.changeTimeButton = (MaterialButton) views[14];
    this.confirmTimeButton = (MaterialButton) views[15];
    this.locationDescriptionRow = (LocationDescriptionRow) views[16];
    this.carBatteryRow = (CarBatteryRow) views[17];
    this.ratesRow = (CarPriceRatesRow) views[18];
    this.deductableRow = (DeductableRow) views[19];
    this.bookingNoteTextInputLayout = (TextInputLayout) views[20];
    this.bookingNoteEditText = (KeyboardEditText) views[21];
    this.floatingCostCalculator = (FloatingCostCalculator) views[22];
  }

  /**
   * This array is built when the class is initialised, before any bind call can run, so its place
   * below the constructor does not matter. Its length, 23, sizes the array in bind.
   */
  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.parkingSpotWarningBar, R.id.carDetailsHeader, R.id.initialStateControlsContainer,
      R.id.bookingIntervalOverviewHeader, R.id.cancelFreeUntil, R.id.changeTimesButton, R.id.changeLocationButton,
      R.id.cancelBookingButton, R.id.changeTimeStateControlsContainer, R.id.timePickerHeader,
      R.id.continueToConfirmButton, R.id.changeTimeConfirmationStateControlsContainer,
      R.id.newBookingIntervalOverviewHeader, R.id.changeTimeButton, R.id.confirmTimeButton, R.id.locationDescriptionRow,
      R.id.carBatteryRow, R.id.ratesRow, R.id.deductableRow, R.id.bookingNoteTextInputLayout, R.id.bookingNoteEditText,
      R.id.floatingCostCalculator
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingCarDetailsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // The block is left only by break on a failed lookup, because the success path returns inside
    // it. The code after it therefore always finds id set to the lookup that failed.
    missingId: {
      // The toolbar is resolved before the listed views, so if it and a listed view are both
      // missing, the toolbar id is the one reported.
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        // findChildViewById returns null when no view with this id is found below rootView, and
        // that null is what triggers the break.
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          // Breaking abandons the partly filled array along with the exception, so no binding is
          // ever built with null fields.
          break missingId;
        }
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentUpcomingCarDetailsBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the message names
    // the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
