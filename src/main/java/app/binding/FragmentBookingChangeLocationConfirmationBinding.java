/*
 * Binds the views of one inflated layout, an included toolbar plus the nine views in BIND_IDS,
 * among them a location text, a question text and confirm and cancel buttons. bind finds the
 * toolbar and wraps it with ToolbarBinding.bind. It then fills an array in BIND_IDS order, which
 * the private constructor casts by index into the public fields. Lookup stops at the first id not
 * found and a NullPointerException names it, so a returned binding has no null field.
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
import databinding.ToolbarBinding;

/** Another car for a booking, to confirm (fragment_booking_change_location_confirmation): the app bar, the notification bar,
 * the title, the car's picture, class and plate, the booking's times and address, the question and the two buttons. */
public final class FragmentBookingChangeLocationConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView carImageView;

  @NonNull
  public final TextView carClassAndLicenseTextView;

  @NonNull
  public final TextView bookingIntervalTextView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView changeLocationQuestionTextView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  private FragmentBookingChangeLocationConfirmationBinding(@NonNull LinearLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.toolbar = toolbar;
    // Index 0 here is BIND_IDS[0], R.id.notificationBar; the two lists must stay aligned or a cast
    // fails with ClassCastException.
    this.notificationBar = (NotificationBar) views[0];
    this.titleTextView = (TextView) views[1];
    this.carImageView = (ImageView) views[2];
    this.carClassAndLicenseTextView = (TextView) views[3];
    this.bookingIntervalTextView = (TextView) views[4];
    this.locationTextView = (TextView) views[5];
    this.changeLocationQuestionTextView = (TextView) views[6];
    this.confirmButton = (MaterialButton) views[7];
    this.cancelButton = (MaterialButton) views[8];
  }

  /**
   * Nine ids; the loop in bind walks them in this order, so an earlier id is the one reported when
   * several are missing.
   */
  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.titleTextView, R.id.carImageView, R.id.carClassAndLicenseTextView,
      R.id.bookingIntervalTextView, R.id.locationTextView, R.id.changeLocationQuestionTextView, R.id.confirmButton,
      R.id.cancelButton
  };

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingChangeLocationConfirmationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      // ViewBindings.findChildViewById searches the root's children, not the root itself, and
      // returns null when the root is not a ViewGroup; in that case the toolbar id is the one
      // reported.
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

      // rootView must be a LinearLayout; any other root fails this cast after all lookups succeed.
      return new FragmentBookingChangeLocationConfirmationBinding((LinearLayout) rootView, views, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
