/*
 * Binds one inflated layout with an included toolbar, a car image, a title, a message and three
 * buttons under a given root. bind looks up the toolbar and wraps it with ToolbarBinding.bind,
 * then fetches the six ids of BIND_IDS in order. The constructor casts each slot by index into a
 * public field. The first absent id ends the lookup, and its resource name is thrown in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.google.android.material.button.MaterialButton;
import databinding.ToolbarBinding;

/**
 * Call customer support about the damage, the damage form, then on
 * (CarDamageCustomerSupportFragment).
 */
public final class FragmentCarDamageCustomerSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ImageView carImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final MaterialButton damageDeclarationFormButton;

  @NonNull
  public final MaterialButton callCustomerSupportButton;

  @NonNull
  public final MaterialButton continueButton;

  private FragmentCarDamageCustomerSupportBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    // Slots 3 to 5 are all MaterialButton, so reordering those ids in BIND_IDS would still cast
    // but would attach each button field to the wrong button.
    this.carImageView = (ImageView) views[0];
    this.titleTextView = (TextView) views[1];
    this.messageTextView = (TextView) views[2];
    this.damageDeclarationFormButton = (MaterialButton) views[3];
    this.callCustomerSupportButton = (MaterialButton) views[4];
    this.continueButton = (MaterialButton) views[5];
  }

  /**
   * This order is both the order of lookup and the order of the views array that the constructor
   * reads.
   */
  private static final int[] BIND_IDS = {
      R.id.carImageView, R.id.titleTextView, R.id.messageTextView, R.id.damageDeclarationFormButton,
      R.id.callCustomerSupportButton, R.id.continueButton
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarDamageCustomerSupportBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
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

      // rootView is cast to ConstraintLayout, so a root of any other type fails here after every
      // lookup succeeded.
      return new FragmentCarDamageCustomerSupportBinding((ConstraintLayout) rootView, views, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
