/*
 * Binds the disabled-country layout, whose only looked-up view is the page header; bind needs that
 * view under the root and fails with a NullPointerException naming pageHeader otherwise.
 */
package com.cyrelio.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;

/**
 * Sign-up in a country where it is no longer offered (fragment_disabled_country).
 */
public final class FragmentDisabledCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CurvyPageHeader pageHeader;

  private FragmentDisabledCountryBinding(@NonNull ConstraintLayout rootView, @NonNull CurvyPageHeader pageHeader) {
    this.rootView = rootView;
    this.pageHeader = pageHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisabledCountryBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.pageHeader;
      // The generic result is cast to CurvyPageHeader on assignment, so a view of another type
      // under this id raises ClassCastException rather than the missing-view error.
      CurvyPageHeader pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      return new FragmentDisabledCountryBinding((ConstraintLayout) rootView, pageHeader);
    }
    // Only reached through the break above, so id is always pageHeader here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
