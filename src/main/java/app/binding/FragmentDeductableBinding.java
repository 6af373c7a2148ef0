package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import databinding.ToolbarBinding;

/** The own-risk choice (fragment_deductable): the app bar, the header, the explanation, the switch with its title and
 * description, the loading spinner and the confirm button. */
public final class FragmentDeductableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final CurvyPageHeader deductableHeader;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView switchTitle;

  @NonNull
  public final TextView switchDescription;

  @NonNull
  public final SwitchMaterial deductableSwitch;

  @NonNull
  public final CircularProgressIndicator loadingSpinner;

  @NonNull
  public final MaterialButton confirmButton;

  private FragmentDeductableBinding(@NonNull LinearLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding appBar) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.appBar = appBar;
    this.deductableHeader = (CurvyPageHeader) views[0];
    this.description = (TextView) views[1];
    this.switchTitle = (TextView) views[2];
    this.switchDescription = (TextView) views[3];
    this.deductableSwitch = (SwitchMaterial) views[4];
    this.loadingSpinner = (CircularProgressIndicator) views[5];
    this.confirmButton = (MaterialButton) views[6];
  }

  private static final int[] BIND_IDS = {
      R.id.deductableHeader, R.id.description, R.id.switchTitle, R.id.switchDescription, R.id.deductableSwitch,
      R.id.loadingSpinner, R.id.confirmButton
  };

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeductableBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.appBar;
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

      return new FragmentDeductableBinding((LinearLayout) rootView, views, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
