/*
 * Binds the parking-unavailable screen: a toolbar, a title, four step descriptions, a support
 * title and phone number, a call button, a loading indicator and a notification bar. bind finds
 * and binds the toolbar, then resolves the ten ids of BIND_IDS in order into an array the private
 * constructor casts by index. Any null lookup stops the process with a NullPointerException naming
 * that id, so a binding is returned only when every view is present.
 */
package app.binding;

import android.view.View;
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
 * The car's parking spot is taken: what to do, the area to park in and support
 * (ParkingUnavailableFragment).
 */
public final class FragmentParkingUnavailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView step1Description;

  @NonNull
  public final TextView step2DescriptionTextView;

  @NonNull
  public final TextView step3Description;

  @NonNull
  public final TextView step4Description;

  @NonNull
  public final TextView supportTitle;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final MaterialButton callSupportButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NotificationBar notificationBar;

  /**
   * Seven of the ten entries, indices 0 to 6, are cast to TextView, so swapping two ids among them
   * would bind the wrong text without any exception.
   */
  private FragmentParkingUnavailableBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleTextView = (TextView) views[0];
    this.step1Description = (TextView) views[1];
    this.step2DescriptionTextView = (TextView) views[2];
    this.step3Description = (TextView) views[3];
    this.step4Description = (TextView) views[4];
    this.supportTitle = (TextView) views[5];
    this.phoneNumber = (TextView) views[6];
    this.callSupportButton = (MaterialButton) views[7];
    this.loadingIndicator = (CircularProgressIndicator) views[8];
    this.notificationBar = (NotificationBar) views[9];
  }

  /**
   * Ten ids, indices 0 to 9; for example, R.id.phoneNumber is index 6 and R.id.notificationBar is
   * index 9.
   */
  private static final int[] BIND_IDS = {
      R.id.titleTextView, R.id.step1Description, R.id.step2DescriptionTextView, R.id.step3Description,
      R.id.step4Description, R.id.supportTitle, R.id.phoneNumber, R.id.callSupportButton, R.id.loadingIndicator,
      R.id.notificationBar
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingUnavailableBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        // Updating id before each lookup keeps the reported name in step with the loop; after a
        // failure at i = 4, id is R.id.step4Description.
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      // Reached only with all ten views non-null; the root must be a ConstraintLayout.
      return new FragmentParkingUnavailableBinding((ConstraintLayout) rootView, views, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
