/*
 * Binds the sign-up coordinator layout: bind finds the notification bar directly, plus two
 * includes, the steps bar and the toolbar, whose roots are each passed to their own binding's
 * bind. The lookups run notification bar, steps bar, toolbar, and the first one missing is named
 * in the NullPointerException at the end.
 */
package com.cyrelio.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import databinding.ToolbarBinding;

/**
 * The sign-up container (fragment_signup_coordinator): app bar, step tabs with their progress, notification bar; the steps' nav host is looked up by the fragment.
 */
public final class FragmentSignupCoordinatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NotificationBar signUpNotificationBar;

  /**
   * Holds the nested binding returned by LayoutSignupStepsBinding.bind, built from the view found
   * under R.id.signupStepsBar rather than that view itself.
   */
  @NonNull
  public final LayoutSignupStepsBinding signupStepsBar;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentSignupCoordinatorBinding(@NonNull ConstraintLayout rootView, @NonNull NotificationBar signUpNotificationBar, @NonNull LayoutSignupStepsBinding signupStepsBar, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.signUpNotificationBar = signUpNotificationBar;
    this.signupStepsBar = signupStepsBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupCoordinatorBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // Each break leaves id at the failing lookup; for example, it is R.id.signupStepsBar when only
    // that include is missing.
    missingId: {
      id = R.id.signUpNotificationBar;
      NotificationBar signUpNotificationBar = ViewBindings.findChildViewById(rootView, id);
      if (signUpNotificationBar == null) {
        break missingId;
      }

      id = R.id.signupStepsBar;
      View signupStepsBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (signupStepsBarRoot == null) {
        break missingId;
      }
      // Built before the toolbar is checked, so a missing toolbar still throws after this nested
      // binding has been made.
      LayoutSignupStepsBinding signupStepsBar = LayoutSignupStepsBinding.bind(signupStepsBarRoot);

      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      // Needs a ConstraintLayout root, else ClassCastException.
      return new FragmentSignupCoordinatorBinding((ConstraintLayout) rootView, signUpNotificationBar, signupStepsBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
