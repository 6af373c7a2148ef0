/*
 * Binds the own-risk screen. bind builds the nested toolbar binding from the included toolbar,
 * then looks up the eight ids in BIND_IDS under the root. The private constructor casts those
 * views by index into typed fields. A failed lookup at either stage skips construction and throws
 * with the missing id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import databinding.ToolbarBinding;

/**
 * The account's own risk, and a booking's (fragment_deductable).
 */
public final class FragmentDeductableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CurvyPageHeader deductableHeader;

  @NonNull
  public final TextView deductableExplanation;

  @NonNull
  public final TextView switchTitle;

  @NonNull
  public final TextView switchDescription;

  @NonNull
  public final SwitchMaterial deductableSwitch;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * deductableExplanation, switchTitle and switchDescription take slots 2 to 4 and are all
   * TextViews, so reordering their ids in BIND_IDS goes unnoticed at runtime and mixes up the
   * fields.
   */
  private FragmentDeductableBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationBar = (NotificationBar) views[0];
    this.deductableHeader = (CurvyPageHeader) views[1];
    this.deductableExplanation = (TextView) views[2];
    this.switchTitle = (TextView) views[3];
    this.switchDescription = (TextView) views[4];
    this.deductableSwitch = (SwitchMaterial) views[5];
    this.confirmButton = (MaterialButton) views[6];
    this.loadingIndicator = (CircularProgressIndicator) views[7];
  }

  /**
   * The lookups follow this order, so with several views absent, the message names the one listed
   * first.
   */
  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.deductableHeader, R.id.deductableExplanation, R.id.switchTitle, R.id.switchDescription, R.id.deductableSwitch, R.id.confirmButton, R.id.loadingIndicator
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeductableBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // A break is the only path past this block, and id then names the failed lookup.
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

      // Reached only after the toolbar and all eight views were found; the root must be a
      // ConstraintLayout for this cast.
      return new FragmentDeductableBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // Example: a layout without deductableSwitch breaks at i = 5, and the message carries that
    // id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
