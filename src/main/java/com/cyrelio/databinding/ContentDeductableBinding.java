/*
 * Wraps a layout whose root is itself a FragmentContainerView, so there are no children to look up
 * and no missing-view path.
 */
package com.cyrelio.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/** BookingDeductableActivity (content_deductable): the host of its screens. */
public final class ContentDeductableBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  private ContentDeductableBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDeductableBinding bind(@NonNull View rootView) {
    // Only casts the view it is given: any view that is not a FragmentContainerView throws
    // ClassCastException.
    return new ContentDeductableBinding((FragmentContainerView) rootView);
  }
}
