/*
 * Gives the bottom sheet's one child, its list, a typed field. bind finds the list by id among the
 * root's children and throws with the id's resource name if it is absent. Otherwise it wraps the
 * root and the list through the private constructor, so a binding never exists without its list.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.github.emielbon.easyrecyclerview.EasyRecyclerView;

/**
 * The list of ActionsBottomSheet (actions_bottom_sheet).
 */
public final class ActionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView actionsRecyclerview;

  private ActionsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull EasyRecyclerView actionsRecyclerview) {
    this.rootView = rootView;
    this.actionsRecyclerview = actionsRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsBottomSheetBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // The labelled block keeps the same shape as the bindings with several views: a failed lookup
    // breaks out to the shared error path.
    missingId: {
      id = R.id.actionsRecyclerview;
      EasyRecyclerView actionsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (actionsRecyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActionsBottomSheetBinding((LinearLayout) rootView, actionsRecyclerview);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name, which
    // would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
