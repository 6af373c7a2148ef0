/*
 * Inflates or binds a one-row layout holding a single title text. Both inflate methods build the
 * view tree and then pass its root to bind, which finds the title by id, throws a
 * NullPointerException naming the id if it is missing, and wraps the root and title in a new
 * binding.
 */
package com.cyrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;

/**
 * One row of ActionsBottomSheet (row_actions_bottom_sheet_action).
 */
public final class RowActionsBottomSheetActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTextView;

  private RowActionsBottomSheetActionBinding(@NonNull FrameLayout rootView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActionsBottomSheetActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActionsBottomSheetActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachment off, so its layout params apply to the root while the
    // root stays detached; it is attached below only on request. This keeps root as the layout's
    // own root, not the parent.
    View root = inflater.inflate(R.layout.row_actions_bottom_sheet_action, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root must be a FrameLayout, or the cast in bind throws ClassCastException.
    return bind(root);
  }

  @NonNull
  public static RowActionsBottomSheetActionBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new RowActionsBottomSheetActionBinding((FrameLayout) rootView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
