/*
 * Binds the booking confirmation views to typed fields. bind finds and binds the toolbar first,
 * then looks up each id of BIND_IDS in order under the root, and the private constructor casts the
 * found views by position. A lookup that finds nothing stops the search and throws a
 * NullPointerException with that id's resource name; later ids are not looked up.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import databinding.ToolbarBinding;

/** A booking made (fragment_booking_confirmation): the app bar, the title, the car's picture, model and plate, the times, the
 * calendar text and button, the loading indicator and the button that goes on. */
public final class FragmentBookingConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView carImageView;

  @NonNull
  public final TextView carModelAndLicenseTextView;

  @NonNull
  public final TextView bookingIntervalTextView;

  @NonNull
  public final TextView addToCalendarTextView;

  @NonNull
  public final MaterialButton addToCalendarButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialButton continueButton;

  private FragmentBookingConfirmationBinding(@NonNull LinearLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleTextView = (TextView) views[0];
    this.carImageView = (ImageView) views[1];
    this.carModelAndLicenseTextView = (TextView) views[2];
    this.bookingIntervalTextView = (TextView) views[3];
    this.addToCalendarTextView = (TextView) views[4];
    this.addToCalendarButton = (MaterialButton) views[5];
    this.loadingIndicator = (CircularProgressIndicator) views[6];
    this.continueButton = (MaterialButton) views[7];
  }

  /**
   * Eight ids whose order fixes the indices the constructor reads, so R.id.continueButton at index
   * 7 becomes continueButton.
   */
  private static final int[] BIND_IDS = {
      R.id.titleTextView, R.id.carImageView, R.id.carModelAndLicenseTextView, R.id.bookingIntervalTextView,
      R.id.addToCalendarTextView, R.id.addToCalendarButton, R.id.loadingIndicator, R.id.continueButton
  };

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingConfirmationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      // The toolbar is looked up before BIND_IDS, so when it and other views are all absent the
      // error names the toolbar.
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // The nested ToolbarBinding is built from the toolbar's own root view, not from rootView.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      // The cast needs rootView to be a LinearLayout; another root type throws ClassCastException
      // here.
      return new FragmentBookingConfirmationBinding((LinearLayout) rootView, views, toolbar);
    }
    // The label and this local share the name missingId, which Java allows because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
