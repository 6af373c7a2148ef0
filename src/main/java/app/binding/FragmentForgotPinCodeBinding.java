/*
 * Binds the screen for requesting a new access-card PIN: toolbar, title, subtitle, request button,
 * loading indicator and notification bar. bind finds and binds the toolbar, then resolves BIND_IDS
 * in order into an array that the private constructor casts by index. The first missing view
 * aborts with a NullPointerException naming its id.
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
 * Forgot the access card's PIN: request a new one (ForgotPinCodeFragment).
 */
public final class FragmentForgotPinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView forgotPinCodeTitle;

  @NonNull
  public final TextView forgotPinCodeSubtitle;

  @NonNull
  public final MaterialButton requestNewPinButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NotificationBar notificationBar;

  /**
   * views must have BIND_IDS.length entries, none of them null; bind guarantees both before
   * calling.
   */
  private FragmentForgotPinCodeBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.forgotPinCodeTitle = (TextView) views[0];
    this.forgotPinCodeSubtitle = (TextView) views[1];
    this.requestNewPinButton = (MaterialButton) views[2];
    this.loadingIndicator = (CircularProgressIndicator) views[3];
    this.notificationBar = (NotificationBar) views[4];
  }

  /**
   * Five ids, indices 0 to 4, from the title at 0 to the notification bar at 4, in the same order
   * the constructor reads them.
   */
  private static final int[] BIND_IDS = {
      R.id.forgotPinCodeTitle, R.id.forgotPinCodeSubtitle, R.id.requestNewPinButton, R.id.loadingIndicator,
      R.id.notificationBar
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPinCodeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      // The toolbar is checked before the array, so a layout missing both the toolbar and the
      // title reports the toolbar.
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

      return new FragmentForgotPinCodeBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // getResourceName turns the int id back into its full resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
