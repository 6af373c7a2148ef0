package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import databinding.ToolbarBinding;

/** Where the car should be parked, in drive mode (fragment_car_not_parked_location_description): the app bar, the
 * notification bar, the location button and loading indicator, and the buttons back to drive mode and to close. */
public final class FragmentCarNotParkedLocationDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final ImageView locationButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialButton driveModeButton;

  @NonNull
  public final ImageView closeButton;

  private FragmentCarNotParkedLocationDescriptionBinding(@NonNull LinearLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationBar = (NotificationBar) views[0];
    this.locationButton = (ImageView) views[1];
    this.loadingIndicator = (CircularProgressIndicator) views[2];
    this.driveModeButton = (MaterialButton) views[3];
    this.closeButton = (ImageView) views[4];
  }

  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.locationButton, R.id.loadingIndicator, R.id.driveModeButton, R.id.closeButton
  };

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarNotParkedLocationDescriptionBinding bind(@NonNull View rootView) {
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
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      return new FragmentCarNotParkedLocationDescriptionBinding((LinearLayout) rootView, views, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
