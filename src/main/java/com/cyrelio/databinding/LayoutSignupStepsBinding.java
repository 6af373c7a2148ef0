package com.cyrelio.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;

/**
 * The sign-up step tabs (layout_signup_steps): a scroll view over the tabs and the bar that fills up to the current step.
 */
public final class LayoutSignupStepsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ProgressBar progressHorizontal;

  private LayoutSignupStepsBinding(@NonNull HorizontalScrollView rootView, @NonNull ProgressBar progressHorizontal) {
    this.rootView = rootView;
    this.progressHorizontal = progressHorizontal;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignupStepsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.progress_horizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      return new LayoutSignupStepsBinding((HorizontalScrollView) rootView, progressHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
