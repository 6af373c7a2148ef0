/*
 * Binds the screen's included toolbar as a nested ToolbarBinding. bind finds the root of the
 * included layout by R.id.toolbar and passes it to ToolbarBinding.bind. A missing toolbar throws
 * at once with the id's resource name.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import databinding.ToolbarBinding;

/** Finding a car to book (booking_map_list_fragment): the app bar; the map list goes in its container. */
public final class BookingMapListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  private BookingMapListFragmentBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingMapListFragmentBinding bind(@NonNull View rootView) {
    // With a single lookup, a plain if stands in for the labelled block that the other bindings
    // use.
    View toolbarRoot = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbarRoot == null) {
      String missingId = rootView.getResources().getResourceName(R.id.toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only with a non-null toolbar root; the outer root must be a LinearLayout for the
    // cast to pass.
    return new BookingMapListFragmentBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbarRoot));
  }
}
