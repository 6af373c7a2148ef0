/*
 * Binds the report-damage screen: a nested toolbar binding plus the title, the car images
 * container, the continue button and the notification bar. bind() binds the toolbar first and
 * collects the other four views into an array in BIND_IDS order. The constructor then casts them
 * by position, and the first missing view aborts bind() with an exception naming it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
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
 * Report new damage: a tap on one of the car's pictures picks the damaged area
 * (ReportNewCarDamageFragment).
 */
public final class FragmentReportNewCarDamageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout carImagesContainer;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final NotificationBar notificationBar;

  /**
   * Slots 0 to 3 must follow BIND_IDS order. For example, views[1] must be the view found under
   * carImagesContainer, or the LinearLayout cast fails.
   */
  private FragmentReportNewCarDamageBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleTextView = (TextView) views[0];
    this.carImagesContainer = (LinearLayout) views[1];
    this.continueButton = (MaterialButton) views[2];
    this.notificationBar = (NotificationBar) views[3];
  }

  /**
   * Its length of four sizes the lookup array, so it must stay in step with the constructor's
   * indexes.
   */
  private static final int[] BIND_IDS = {
      R.id.titleTextView, R.id.carImagesContainer, R.id.continueButton, R.id.notificationBar
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportNewCarDamageBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // Bound before the other lookups, so this binding is discarded if one of the four views is
      // missing.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      // Reached only once all four slots are filled. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentReportNewCarDamageBinding((ConstraintLayout) rootView, views, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
