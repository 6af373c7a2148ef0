/*
 * Binds the sign-up completed layout: bind looks up continueButton, then pageHeader, and passes
 * both with the root to the constructor. A missing view ends binding with a NullPointerException
 * naming its id, and continueButton is the one reported when both are absent.
 */
package com.cyrelio.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;
import com.google.android.material.button.MaterialButton;

/**
 * The end of a sign-up (fragment_sign_up_completed).
 */
public final class FragmentSignUpCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final CurvyPageHeader pageHeader;

  private FragmentSignUpCompletedBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton continueButton, @NonNull CurvyPageHeader pageHeader) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.pageHeader = pageHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpCompletedBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // A break jumps past the return to the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.pageHeader;
      CurvyPageHeader pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentSignUpCompletedBinding((ConstraintLayout) rootView, continueButton, pageHeader);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
