/*
 * Binds the account details screen to an inflated view tree. bind first finds the included toolbar
 * and header and turns each into its own binding, then looks up the five ids of BIND_IDS in order.
 * The private constructor casts those array slots to the notification bar and the four buttons.
 * The first lookup that finds nothing ends binding with a NullPointerException naming that id.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import databinding.ToolbarBinding;

/**
 * Account details (fragment_account_details).
 */
public final class FragmentAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TitleSubtitleBinding headerLayout;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final MaterialButton personalDetailsButton;

  @NonNull
  public final MaterialButton companyDetailsButton;

  @NonNull
  public final MaterialButton changePasswordButton;

  @NonNull
  public final MaterialButton deleteAccountButton;

  /**
   * views must hold the results for BIND_IDS in the same order: slot 0 is the notification bar and
   * slots 1 to 4 are the buttons.
   */
  private FragmentAccountDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar, @NonNull TitleSubtitleBinding headerLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.headerLayout = headerLayout;
    this.notificationBar = (NotificationBar) views[0];
    this.personalDetailsButton = (MaterialButton) views[1];
    this.companyDetailsButton = (MaterialButton) views[2];
    this.changePasswordButton = (MaterialButton) views[3];
    this.deleteAccountButton = (MaterialButton) views[4];
  }

  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.personalDetailsButton, R.id.companyDetailsButton, R.id.changePasswordButton,
      R.id.deleteAccountButton
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDetailsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // A break skips the return and falls through to the throw below; the block can only end
    // normally by returning.
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // The included layouts are found by their own include ids and passed to their bindings,
      // rather than being searched through BIND_IDS.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      id = R.id.headerLayout;
      View headerLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutRoot == null) {
        break missingId;
      }
      TitleSubtitleBinding headerLayout = TitleSubtitleBinding.bind(headerLayoutRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      return new FragmentAccountDetailsBinding((ConstraintLayout) rootView, views, toolbar, headerLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
