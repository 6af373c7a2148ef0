/*
 * Binds the car-not-at-its-place screen. bind first finds the included toolbar and builds its
 * nested binding. It then looks up every id in BIND_IDS under the given root, and the private
 * constructor casts the found views by index into typed public fields. Lookups stop at the first
 * id not found, and bind then throws with that id's resource name instead of building a
 * half-filled binding. A built instance only holds the references, which getRoot and the public
 * fields hand back.
 */
package app.binding;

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
 * The car is not at its place: extend, see where it belongs, call support or lock it here
 * (CarNotParkedOnHisLocationFragment).
 */
public final class FragmentCarNotParkedOnHisLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView farLocationReturnToAddress;

  @NonNull
  public final TextView farLocationCallSupport;

  @NonNull
  public final MaterialButton extendBookingButton;

  @NonNull
  public final MaterialButton returnCarButton;

  @NonNull
  public final MaterialButton closeCarButton;

  @NonNull
  public final NotificationBar notificationBar;

  /**
   * Each views[i] must be the view found for BIND_IDS[i]. Moving an id in one list but not the
   * other assigns the wrong view or throws ClassCastException.
   */
  private FragmentCarNotParkedOnHisLocationBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.carImageView = (ImageView) views[0];
    this.licensePlateImageView = (ImageView) views[1];
    this.licensePlateTextView = (TextView) views[2];
    this.untilTextView = (TextView) views[3];
    this.bookingEndDateTextView = (TextView) views[4];
    this.bookingCountdownTextView = (TextView) views[5];
    this.farLocationReturnToAddress = (TextView) views[6];
    this.farLocationCallSupport = (TextView) views[7];
    this.extendBookingButton = (MaterialButton) views[8];
    this.returnCarButton = (MaterialButton) views[9];
    this.closeCarButton = (MaterialButton) views[10];
    this.notificationBar = (NotificationBar) views[11];
  }

  /**
   * Twelve ids, one for each view field apart from the toolbar and the root. Its length sizes the
   * array in bind, so a new id needs a matching field and a constructor line.
   */
  private static final int[] BIND_IDS = {
      R.id.carImageView, R.id.licensePlateImageView, R.id.licensePlateTextView, R.id.untilTextView,
      R.id.bookingEndDateTextView, R.id.bookingCountdownTextView, R.id.farLocationReturnToAddress,
      R.id.farLocationCallSupport, R.id.extendBookingButton, R.id.returnCarButton, R.id.closeCarButton,
      R.id.notificationBar
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarNotParkedOnHisLocationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // The block ends in return, so the throw below is reached only through a break, and id then
    // still holds the lookup that failed.
    missingId: {
      // The toolbar is searched before the others, so a root with no matching children reports
      // R.id.toolbar, not carImageView.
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here after every lookup succeeded.
      return new FragmentCarNotParkedOnHisLocationBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // Example: if only bookingEndDateTextView is absent, the loop breaks at i = 4 with id set to
    // it, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
