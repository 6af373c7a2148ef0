/*
 * Binds the dirty-car cause screen. bind wraps the included toolbar in its own binding, then looks
 * up the four ids in BIND_IDS, and the private constructor casts each found view by index. The
 * first lookup that finds nothing ends binding with an exception naming that id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.github.emielbon.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.button.MaterialButton;
import databinding.ToolbarBinding;

/**
 * Why the car is dirty (DirtyCarCauseFragment).
 */
public final class FragmentDirtyCarCauseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final EasyRecyclerView dirtyCarCausesRecyclerView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * titleTextView and subtitleTextView share a type, so swapping their order in BIND_IDS would
   * silently exchange the two fields.
   */
  private FragmentDirtyCarCauseBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleTextView = (TextView) views[0];
    this.subtitleTextView = (TextView) views[1];
    this.dirtyCarCausesRecyclerView = (EasyRecyclerView) views[2];
    this.continueButton = (MaterialButton) views[3];
  }

  private static final int[] BIND_IDS = {
      R.id.titleTextView, R.id.subtitleTextView, R.id.dirtyCarCausesRecyclerView, R.id.continueButton
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirtyCarCauseBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // Leaving the block by break skips the return and leads to the throw, with id still set to the
    // failed lookup.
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

      // Reached only when the toolbar and all four views were found; a root that is not a
      // ConstraintLayout fails this cast.
      return new FragmentDirtyCarCauseBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // Example: if continueButton is absent, the loop breaks at i = 3 and the message names it,
    // while an empty root reports R.id.toolbar first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
