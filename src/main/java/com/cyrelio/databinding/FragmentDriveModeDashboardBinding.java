/*
 * Gives the ride screen typed access to its views: the nested toolbar and the seventeen views
 * listed in BIND_IDS. bind resolves the toolbar first, then every listed id in order, and the
 * private constructor casts each array slot to the type of its field. On the first id that is not
 * found, bind names it in a NullPointerException and builds nothing.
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
 * The ride: its end and countdown, the car, extend or end, the menu and support
 * (DriveModeDashboardFragment).
 */
public final class FragmentDriveModeDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included toolbar; bind creates it before the other lookups, so a missing toolbar is
   * the first failure reported.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ImageView carImageView;

  @NonNull
  public final ImageView licensePlateImageView;

  @NonNull
  public final TextView licensePlateTextView;

  @NonNull
  public final TextView untilTextView;

  @NonNull
  public final TextView bookingEndDateTextView;

  @NonNull
  public final TextView bookingCountdownTextView;

  @NonNull
  public final MaterialButton extendBookingButton;

  @NonNull
  public final MaterialButton endBookingButton;

  @NonNull
  public final MaterialButton parkingUnavailableButton;

  @NonNull
  public final MaterialButton refuelingButton;

  @NonNull
  public final MaterialButton reportDirtyCarButton;

  @NonNull
  public final MaterialButton reportNewDamageButton;

  @NonNull
  public final MaterialButton forgotPinCodeButton;

  @NonNull
  public final TextView customerSupportTitleTextView;

  @NonNull
  public final TextView customerSupportPhoneNumberTextView;

  @NonNull
  public final MaterialButton callSupportButton;

  @NonNull
  public final NotificationBar notificationBar;

  /**
   * Indexes run 0 to 16 in BIND_IDS order: views[6] is extendBookingButton and views[16] is
   * notificationBar. Reordering either list alone leaves fields holding the wrong view or throws
   * ClassCastException.
   */
  private FragmentDriveModeDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.carImageView = (ImageView) views[0];
    this.licensePlateImageView = (ImageView) views[1];
    this.licensePlateTextView = (TextView) views[2];
    this.untilTextView = (TextView) views[3];
    this.bookingEndDateTextView = (TextView) views[4];
    this.bookingCountdownTextView = (TextView) views[5];
    this.extendBookingButton = (MaterialButton) views[6];
    this.endBookingButton = (MaterialButton) views[7];
    this.parkingUnavailableButton = (MaterialButton) views[8];
    this.refuelingButton = (MaterialButton) views[9];
    this.reportDirtyCarButton = (MaterialButton) views[10];
    this.reportNewDamageButton = (MaterialButton) views[11];
    this.forgotPinCodeButton = (MaterialButton) views[12];
    this.customerSupportTitleTextView = (TextView) views[13];
    this.customerSupportPhoneNumberTextView = (TextView) views[14];
    this.callSupportButton = (MaterialButton) views[15];
    this.notificationBar = (NotificationBar) views[16];
  }

  /**
   * Seventeen ids; their order is the contract with the constructor's indexes.
   */
  private static final int[] BIND_IDS = {
      R.id.carImageView, R.id.licensePlateImageView, R.id.licensePlateTextView, R.id.untilTextView,
      R.id.bookingEndDateTextView, R.id.bookingCountdownTextView, R.id.extendBookingButton, R.id.endBookingButton,
      R.id.parkingUnavailableButton, R.id.refuelingButton, R.id.reportDirtyCarButton, R.id.reportNewDamageButton,
      R.id.forgotPinCodeButton, R.id.customerSupportTitleTextView, R.id.customerSupportPhoneNumberTextView,
      R.id.callSupportButton, R.id.notificationBar
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriveModeDashboardBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id holding whichever
    // lookup failed.
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      // id is assigned before each lookup so that a null result is reported under that id; the
      // loop stops at the first null, so if callSupportButton is absent, notificationBar is never
      // looked up.
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      return new FragmentDriveModeDashboardBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // Turns the int id into its resource name for the message, such as one ending in
    // id/callSupportButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
