/*
 * Binds the invited driver coordinator layout to two nested bindings, the steps bar and the
 * toolbar, with no view array. bind resolves the steps bar first and the toolbar second, each
 * through its own binding's bind. It throws a NullPointerException naming the first of the two ids
 * it cannot find.
 */
package com.cyrelio.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import databinding.ToolbarBinding;

/**
 * The invited driver's steps (fragment_invited_driver_coordinator): app bar and step tabs; the steps' nav host is
 * looked up by the fragment.
 */
public final class FragmentInvitedDriverCoordinatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutInvitedDriverStepsBinding invitedDriverStepsBar;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentInvitedDriverCoordinatorBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutInvitedDriverStepsBinding invitedDriverStepsBar, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.invitedDriverStepsBar = invitedDriverStepsBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitedDriverCoordinatorBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      // The steps bar is looked up first, so if both are absent it is the one reported and the
      // toolbar is never searched.
      id = R.id.invitedDriverStepsBar;
      View stepsBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (stepsBarRoot == null) {
        break missingId;
      }
      LayoutInvitedDriverStepsBinding invitedDriverStepsBar = LayoutInvitedDriverStepsBinding.bind(stepsBarRoot);

      // id is reassigned before this lookup, so a missing toolbar is reported under its own id
      // rather than the steps bar's.
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      // Casts the root to ConstraintLayout; another root type throws ClassCastException.
      return new FragmentInvitedDriverCoordinatorBinding((ConstraintLayout) rootView, invitedDriverStepsBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
