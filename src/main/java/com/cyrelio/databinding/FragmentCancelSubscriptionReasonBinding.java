/*
 * Binds the subscription cancellation views to typed fields. bind first locates and binds the
 * toolbar, then walks BIND_IDS, storing each found view at the same index of an array; the private
 * constructor casts that array by position into the nine view fields. The first id with no
 * matching child breaks out of the labelled block, and the code after it turns the id into its
 * resource name and throws a NullPointerException.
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
import com.cyrelio.components.PaymentOverviewItem;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import databinding.ToolbarBinding;

/**
 * Cancelling a subscription (fragment_cancel_subscription_reason).
 */
public final class FragmentCancelSubscriptionReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final PaymentOverviewItem currentSubscriptionView;

  @NonNull
  public final TextInputLayout endDateTextInputLayout;

  @NonNull
  public final TextInputEditText endDateEditText;

  @NonNull
  public final TextInputLayout reasonForCancellationTextInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView reasonForCancellationTextView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * Expects views to hold nine entries in BIND_IDS order; views[6] must be the
   * MaterialAutoCompleteTextView found for R.id.reasonForCancellationTextView, or the cast fails
   * with ClassCastException.
   */
  private FragmentCancelSubscriptionReasonBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationBar = (NotificationBar) views[0];
    this.pageHeader = (CurvyPageHeader) views[1];
    this.currentSubscriptionView = (PaymentOverviewItem) views[2];
    this.endDateTextInputLayout = (TextInputLayout) views[3];
    this.endDateEditText = (TextInputEditText) views[4];
    this.reasonForCancellationTextInputLayout = (TextInputLayout) views[5];
    this.reasonForCancellationTextView = (MaterialAutoCompleteTextView) views[6];
    this.confirmButton = (MaterialButton) views[7];
    this.loadingIndicator = (CircularProgressIndicator) views[8];
  }

  /**
   * Adding a view means appending its id here and reading the matching index in the constructor;
   * the array's length also sizes the views array in bind.
   */
  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.pageHeader, R.id.currentSubscriptionView, R.id.endDateTextInputLayout, R.id.endDateEditText, R.id.reasonForCancellationTextInputLayout, R.id.reasonForCancellationTextView, R.id.confirmButton, R.id.loadingIndicator
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelSubscriptionReasonBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      // ViewBindings.findChildViewById returns null when no view with the id is found, and bind
      // treats that null as a missing view.
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      // The loop stops at the first null: with endDateEditText absent, i = 4 breaks out, id keeps
      // R.id.endDateEditText, and the last four ids are never looked up.
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      // Reached when the toolbar and all nine lookups succeeded; the ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentCancelSubscriptionReasonBinding((ConstraintLayout) rootView, views, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
