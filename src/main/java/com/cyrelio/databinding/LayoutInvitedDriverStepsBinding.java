package com.cyrelio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;

/**
 * The invited driver's step tabs (layout_invited_driver_steps) and the bar that fills up to the current step; the
 * tabs themselves are looked up by their step ids.
 */
public final class LayoutInvitedDriverStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressHorizontal;

  private LayoutInvitedDriverStepsBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressHorizontal) {
    this.rootView = rootView;
    this.progressHorizontal = progressHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvitedDriverStepsBinding bind(@NonNull View rootView) {
    int id = R.id.progress_horizontal;
    ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
    if (progressHorizontal == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutInvitedDriverStepsBinding((LinearLayout) rootView, progressHorizontal);
  }
}
