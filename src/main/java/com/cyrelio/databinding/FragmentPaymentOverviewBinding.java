/*
 * Binds the payment overview layout by looking up each of its ten views one at a time and passing
 * them straight to the constructor, with no id array. The lookups run in a fixed order,
 * continueButton first and totalTextView last, and the first one that returns null stops binding;
 * its id's resource name goes into the NullPointerException thrown at the end. The toolbar is the
 * only include and is wrapped in its own ToolbarBinding.
 */
package com.cyrelio.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.PaymentOverviewItem;
import com.google.android.material.button.MaterialButton;
import databinding.ToolbarBinding;

/**
 * What the sign-up costs, with the terms to accept (fragment_payment_overview).
 */
public final class FragmentPaymentOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final PaymentOverviewItem downPaymentItem;

  @NonNull
  public final PaymentOverviewItem monthlyPaymentItem;

  @NonNull
  public final PaymentOverviewItem oneTimePaymentItem;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final SwitchCompat termsAndConditionsSwitch;

  @NonNull
  public final TextView termsAndConditionsTextView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView totalPriceTextView;

  @NonNull
  public final TextView totalTextView;

  /**
   * Parameters follow the same order as the lookups in bind. Several share a type (three
   * PaymentOverviewItem, three TextView), so swapping two of them still compiles but binds views
   * to the wrong fields.
   */
  private FragmentPaymentOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton continueButton, @NonNull PaymentOverviewItem downPaymentItem, @NonNull PaymentOverviewItem monthlyPaymentItem, @NonNull PaymentOverviewItem oneTimePaymentItem, @NonNull CurvyPageHeader pageHeader, @NonNull SwitchCompat termsAndConditionsSwitch, @NonNull TextView termsAndConditionsTextView, @NonNull ToolbarBinding toolbar, @NonNull TextView totalPriceTextView, @NonNull TextView totalTextView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.downPaymentItem = downPaymentItem;
    this.monthlyPaymentItem = monthlyPaymentItem;
    this.oneTimePaymentItem = oneTimePaymentItem;
    this.pageHeader = pageHeader;
    this.termsAndConditionsSwitch = termsAndConditionsSwitch;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.toolbar = toolbar;
    this.totalPriceTextView = totalPriceTextView;
    this.totalTextView = totalTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentOverviewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // Every check follows the same pattern: set id, look up, break on null. As a result, id holds
    // the last attempted lookup whenever the throw below runs.
    missingId: {
      id = R.id.continueButton;
      // findChildViewById returns the view typed by the assignment, so a view of another type
      // under this id fails with ClassCastException here rather than in the constructor.
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.downPaymentItem;
      PaymentOverviewItem downPaymentItem = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentItem == null) {
        break missingId;
      }

      id = R.id.monthlyPaymentItem;
      PaymentOverviewItem monthlyPaymentItem = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPaymentItem == null) {
        break missingId;
      }

      id = R.id.oneTimePaymentItem;
      PaymentOverviewItem oneTimePaymentItem = ViewBindings.findChildViewById(rootView, id);
      if (oneTimePaymentItem == null) {
        break missingId;
      }

      id = R.id.pageHeader;
      CurvyPageHeader pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsSwitch;
      SwitchCompat termsAndConditionsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsSwitch == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTextView;
      TextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because its root is passed to ToolbarBinding.bind,
      // which supplies the typed binding stored in the field.
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // If the toolbar is found but a later lookup fails, this binding is built and then
      // discarded.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      id = R.id.totalPriceTextView;
      TextView totalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTextView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root, else ClassCastException.
      return new FragmentPaymentOverviewBinding((ConstraintLayout) rootView, continueButton, downPaymentItem, monthlyPaymentItem, oneTimePaymentItem, pageHeader, termsAndConditionsSwitch, termsAndConditionsTextView, toolbar, totalPriceTextView, totalTextView);
    }
    // For example, with totalPriceTextView absent, id is R.id.totalPriceTextView and that name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
