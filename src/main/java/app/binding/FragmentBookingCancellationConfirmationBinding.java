/*
 * Holds typed references to the views of one inflated layout: an included toolbar plus the eleven
 * views listed in BIND_IDS. The static bind finds the toolbar first and wraps it with
 * ToolbarBinding.bind. It then fetches the remaining views in BIND_IDS order into an array, which
 * the private constructor casts by index into the public fields. The first id that cannot be found
 * ends the lookup and is reported in a NullPointerException, so a returned binding has every field
 * set. The fields are final, so a binding stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import databinding.ToolbarBinding;

/** Cancelling a booking (fragment_booking_cancellation_confirmation): the app bar, the notification bar, the title, the car's
 * picture, model and plate, the booking's times, the message, cost and note, the loader and the two buttons. */
public final class FragmentBookingCancellationConfirmationBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands it back so the caller can attach
   * or inspect the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included toolbar layout, built from the view with R.id.toolbar
   * rather than taken from BIND_IDS.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView carImageView;

  @NonNull
  public final TextView carModelAndLicenseTextView;

  @NonNull
  public final TextView bookingIntervalTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView costTextView;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialButton yesButton;

  @NonNull
  public final MaterialButton noButton;

  private FragmentBookingCancellationConfirmationBinding(@NonNull LinearLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.toolbar = toolbar;
    // Each index here must match the position of the same id in BIND_IDS; swapping two entries of
    // different types would throw ClassCastException at this point.
    this.notificationBar = (NotificationBar) views[0];
    this.titleTextView = (TextView) views[1];
    this.carImageView = (ImageView) views[2];
    this.carModelAndLicenseTextView = (TextView) views[3];
    this.bookingIntervalTextView = (TextView) views[4];
    this.messageTextView = (TextView) views[5];
    this.costTextView = (TextView) views[6];
    this.noteTextView = (TextView) views[7];
    this.loadingIndicator = (CircularProgressIndicator) views[8];
    this.yesButton = (MaterialButton) views[9];
    this.noButton = (MaterialButton) views[10];
  }

  /**
   * Lookup order for bind: eleven ids, from index 0 notificationBar to index 10 noButton; when
   * several views are absent, only the first in this order is reported.
   */
  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.titleTextView, R.id.carImageView, R.id.carModelAndLicenseTextView,
      R.id.bookingIntervalTextView, R.id.messageTextView, R.id.costTextView, R.id.noteTextView, R.id.loadingIndicator,
      R.id.yesButton, R.id.noButton
  };

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingCancellationConfirmationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      // The toolbar is checked before any id in BIND_IDS, so a root lacking both the toolbar and,
      // say, titleTextView is reported as missing the toolbar.
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new FragmentBookingCancellationConfirmationBinding((LinearLayout) rootView, views, toolbar);
    }
    // Worked case: the toolbar and ids 0 and 1 are found but carImageView at index 2 is absent;
    // the loop breaks with id still equal to R.id.carImageView, and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
