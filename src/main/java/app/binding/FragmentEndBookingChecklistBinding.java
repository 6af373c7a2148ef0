/*
 * Holds typed references to the views of the end-of-ride checklist screen. The static bind method
 * finds the toolbar first and wraps it in ToolbarBinding. It then looks up each id in BIND_IDS in
 * order and passes the found views to the private constructor, which casts them by array index. If
 * any lookup returns null, bind throws a NullPointerException naming the missing id instead of
 * returning a binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.google.android.material.button.MaterialButton;
import databinding.ToolbarBinding;

/**
 * Before the ride ends: the checklist (EndBookingChecklistFragment).
 */
public final class FragmentEndBookingChecklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView checklistItem1;

  @NonNull
  public final TextView checklistItem2;

  @NonNull
  public final TextView checklistItem3;

  @NonNull
  public final TextView checklistItem4;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Index i of views must hold the view found for BIND_IDS[i]; if the order differed, for example
   * the button landing in a TextView slot, the cast would go to the wrong field or throw
   * ClassCastException.
   */
  private FragmentEndBookingChecklistBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.header = (TextView) views[0];
    this.checklistItem1 = (TextView) views[1];
    this.checklistItem2 = (TextView) views[2];
    this.checklistItem3 = (TextView) views[3];
    this.checklistItem4 = (TextView) views[4];
    this.continueButton = (MaterialButton) views[5];
  }

  /**
   * Order matters: header is index 0 and continueButton is index 5, matching the constructor's
   * casts.
   */
  private static final int[] BIND_IDS = {
      R.id.header, R.id.checklistItem1, R.id.checklistItem2, R.id.checklistItem3, R.id.checklistItem4,
      R.id.continueButton
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndBookingChecklistBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // Each break missingId skips the return and lands on the throw below, with id still set to the
    // failed lookup; for example, a missing checklistItem3 leaves id == R.id.checklistItem3.
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      return new FragmentEndBookingChecklistBinding((ConstraintLayout) rootView, views, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
