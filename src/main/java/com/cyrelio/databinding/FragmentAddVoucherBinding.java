/*
 * Binds the voucher screen's inflated views to typed fields. bind looks up the toolbar's root
 * first, then each id of BIND_IDS in order under the given root view, and hands the found views to
 * the private constructor, which casts them by position. The lookup stops at the first view not
 * found and throws a NullPointerException naming that id, so a returned binding has every field
 * set.
 */
package com.cyrelio.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import databinding.ToolbarBinding;

/**
 * Claiming a voucher (fragment_add_voucher).
 */
public final class FragmentAddVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final TextInputLayout voucherCodeTextInputLayout;

  @NonNull
  public final TextInputEditText voucherCodeEditText;

  @NonNull
  public final MaterialButton activateButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * Index i of views must match index i of BIND_IDS: views[4] is the view found for
   * R.id.activateButton, and reordering one without the other assigns the wrong view or throws
   * ClassCastException on the cast.
   */
  private FragmentAddVoucherBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationBar = (NotificationBar) views[0];
    this.pageHeader = (CurvyPageHeader) views[1];
    this.voucherCodeTextInputLayout = (TextInputLayout) views[2];
    this.voucherCodeEditText = (TextInputEditText) views[3];
    this.activateButton = (MaterialButton) views[4];
    this.loadingIndicator = (CircularProgressIndicator) views[5];
  }

  /**
   * Lookup order for bind; the toolbar is not in this array, since it is found first and bound on
   * its own.
   */
  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.pageHeader, R.id.voucherCodeTextInputLayout, R.id.voucherCodeEditText, R.id.activateButton, R.id.loadingIndicator
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddVoucherBinding bind(@NonNull View rootView) {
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

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAddVoucherBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // Reached only through a break, with id still holding the failed lookup; e.g. if
    // R.id.activateButton is absent, the loop breaks at i = 4 and the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
