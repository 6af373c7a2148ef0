/*
 * Binds the payment screen's views to typed fields without a toolbar or an id array: bind looks up
 * the twenty-three views one by one in alphabetical order of their ids, and the private
 * constructor receives each as its own typed parameter. Each lookup stores its id before
 * searching, and a null result breaks out of the labelled block to code that throws a
 * NullPointerException with that id's resource name. Several fields pair a TextInputLayout with an
 * input view of a related id, for the card's expiration date, holder name, number and security
 * code and for the e-mandate bank list.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.KeyboardEditText;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Paying for a sign-up or an account (fragment_complete_payment): e-mandate and credit card sections, pay and skip buttons.
 */
public final class FragmentCompletePaymentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; kept private while every child view is a
   * public final field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First field in alphabetical order; the fields, the constructor parameters and bind's lookups
   * all follow the same order.
   */
  @NonNull
  public final TextInputEditText creditCardExpirationDateEditText;

  @NonNull
  public final TextInputLayout creditCardExpirationDateTextInputLayout;

  /**
   * KeyboardEditText is used for the holder name, number and security code, while the expiration
   * date is a TextInputEditText; bind infers each type from the variable it assigns.
   */
  @NonNull
  public final KeyboardEditText creditCardHolderNameEditText;

  @NonNull
  public final TextInputLayout creditCardHolderNameTextInputLayout;

  @NonNull
  public final KeyboardEditText creditCardNumberEditText;

  @NonNull
  public final TextInputLayout creditCardNumberTextInputLayout;

  @NonNull
  public final LinearLayout creditCardPaymentExpandedSection;

  @NonNull
  public final RadioButton creditCardPaymentRadioButton;

  @NonNull
  public final LinearLayout creditCardPaymentSection;

  @NonNull
  public final MaterialTextView creditCardPaymentTitleTextView;

  @NonNull
  public final KeyboardEditText creditCardSecurityCodeEditText;

  @NonNull
  public final TextInputLayout creditCardSecurityCodeTextInputLayout;

  @NonNull
  public final TextInputLayout eMandateBanksTextInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView eMandateBanksTextView;

  @NonNull
  public final LinearLayout eMandatePaymentExpandedSection;

  @NonNull
  public final RadioButton eMandatePaymentRadioButton;

  @NonNull
  public final LinearLayout eMandatePaymentSection;

  @NonNull
  public final MaterialTextView eMandatePaymentTitleTextView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final MaterialButton skipPaymentButton;

  /**
   * Parameters follow the alphabetical lookup order in bind and are assigned one to one; several
   * share a type, such as payButton and skipPaymentButton, so the call in bind must keep exactly
   * this order for each view to land in its own field.
   */
  private FragmentCompletePaymentBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText creditCardExpirationDateEditText, @NonNull TextInputLayout creditCardExpirationDateTextInputLayout, @NonNull KeyboardEditText creditCardHolderNameEditText, @NonNull TextInputLayout creditCardHolderNameTextInputLayout, @NonNull KeyboardEditText creditCardNumberEditText, @NonNull TextInputLayout creditCardNumberTextInputLayout, @NonNull LinearLayout creditCardPaymentExpandedSection, @NonNull RadioButton creditCardPaymentRadioButton, @NonNull LinearLayout creditCardPaymentSection, @NonNull MaterialTextView creditCardPaymentTitleTextView, @NonNull KeyboardEditText creditCardSecurityCodeEditText, @NonNull TextInputLayout creditCardSecurityCodeTextInputLayout, @NonNull TextInputLayout eMandateBanksTextInputLayout, @NonNull MaterialAutoCompleteTextView eMandateBanksTextView, @NonNull LinearLayout eMandatePaymentExpandedSection, @NonNull RadioButton eMandatePaymentRadioButton, @NonNull LinearLayout eMandatePaymentSection, @NonNull MaterialTextView eMandatePaymentTitleTextView, @NonNull CircularProgressIndicator loadingIndicator, @NonNull NotificationBar notificationBar, @NonNull CurvyPageHeader pageHeader, @NonNull MaterialButton payButton, @NonNull MaterialButton skipPaymentButton) {
    this.rootView = rootView;
    this.creditCardExpirationDateEditText = creditCardExpirationDateEditText;
    this.creditCardExpirationDateTextInputLayout = creditCardExpirationDateTextInputLayout;
    this.creditCardHolderNameEditText = creditCardHolderNameEditText;
    this.creditCardHolderNameTextInputLayout = creditCardHolderNameTextInputLayout;
    this.creditCardNumberEditText = creditCardNumberEditText;
    this.creditCardNumberTextInputLayout = creditCardNumberTextInputLayout;
    this.creditCardPaymentExpandedSection = creditCardPaymentExpandedSection;
    this.creditCardPaymentRadioButton = creditCardPaymentRadioButton;
    this.creditCardPaymentSection = creditCardPaymentSection;
    this.creditCardPaymentTitleTextView = creditCardPaymentTitleTextView;
    this.creditCardSecurityCodeEditText = creditCardSecurityCodeEditText;
    this.creditCardSecurityCodeTextInputLayout = creditCardSecurityCodeTextInputLayout;
    this.eMandateBanksTextInputLayout = eMandateBanksTextInputLayout;
    this.eMandateBanksTextView = eMandateBanksTextView;
    this.eMandatePaymentExpandedSection = eMandatePaymentExpandedSection;
    this.eMandatePaymentRadioButton = eMandatePaymentRadioButton;
    this.eMandatePaymentSection = eMandatePaymentSection;
    this.eMandatePaymentTitleTextView = eMandatePaymentTitleTextView;
    this.loadingIndicator = loadingIndicator;
    this.notificationBar = notificationBar;
    this.pageHeader = pageHeader;
    this.payButton = payButton;
    this.skipPaymentButton = skipPaymentButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the bindings above that loop over an id array, each view here is found by its own
   * statement, with the same outcome: the first missing view is reported.
   */
  @NonNull
  public static FragmentCompletePaymentBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      // The generic findChildViewById returns the type of the variable it is assigned to, so a
      // view with this id but another class throws ClassCastException here rather than returning
      // null.
      id = R.id.creditCardExpirationDateEditText;
      TextInputEditText creditCardExpirationDateEditText = ViewBindings.findChildViewById(rootView, id);
      // A null result means no child carries this id; id still holds it, so the message names
      // creditCardExpirationDateEditText.
      if (creditCardExpirationDateEditText == null) {
        break missingId;
      }

      // Every lookup repeats the same pattern of assigning id, searching and breaking on null;
      // keeping the assignment before the search is what makes the error name correct.
      id = R.id.creditCardExpirationDateTextInputLayout;
      TextInputLayout creditCardExpirationDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardExpirationDateTextInputLayout == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order, so which view is reported when several are missing
      // depends on this order: the holder name is checked before the number.
      id = R.id.creditCardHolderNameEditText;
      KeyboardEditText creditCardHolderNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (creditCardHolderNameEditText == null) {
        break missingId;
      }

      id = R.id.creditCardHolderNameTextInputLayout;
      TextInputLayout creditCardHolderNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardHolderNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.creditCardNumberEditText;
      KeyboardEditText creditCardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberEditText == null) {
        break missingId;
      }

      id = R.id.creditCardNumberTextInputLayout;
      TextInputLayout creditCardNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberTextInputLayout == null) {
        break missingId;
      }

      // The expanded section and the section are separate LinearLayout lookups; finding one says
      // nothing about the other.
      id = R.id.creditCardPaymentExpandedSection;
      LinearLayout creditCardPaymentExpandedSection = ViewBindings.findChildViewById(rootView, id);
      if (creditCardPaymentExpandedSection == null) {
        break missingId;
      }

      // This RadioButton and the e-mandate one are two separate views; bind neither groups them
      // nor checks their state.
      id = R.id.creditCardPaymentRadioButton;
      RadioButton creditCardPaymentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (creditCardPaymentRadioButton == null) {
        break missingId;
      }

      id = R.id.creditCardPaymentSection;
      LinearLayout creditCardPaymentSection = ViewBindings.findChildViewById(rootView, id);
      if (creditCardPaymentSection == null) {
        break missingId;
      }

      // The title is a MaterialTextView; a plain TextView with this id would fail the implicit
      // cast.
      id = R.id.creditCardPaymentTitleTextView;
      MaterialTextView creditCardPaymentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardPaymentTitleTextView == null) {
        break missingId;
      }

      id = R.id.creditCardSecurityCodeEditText;
      KeyboardEditText creditCardSecurityCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (creditCardSecurityCodeEditText == null) {
        break missingId;
      }

      id = R.id.creditCardSecurityCodeTextInputLayout;
      TextInputLayout creditCardSecurityCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardSecurityCodeTextInputLayout == null) {
        break missingId;
      }

      // E-mandate lookups start after all twelve credit card ones, so a missing e-mandate view is
      // reported only when every credit card view was found.
      id = R.id.eMandateBanksTextInputLayout;
      TextInputLayout eMandateBanksTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (eMandateBanksTextInputLayout == null) {
        break missingId;
      }

      // The bank list is a MaterialAutoCompleteTextView, not an edit text; the cast to it happens
      // at this assignment.
      id = R.id.eMandateBanksTextView;
      MaterialAutoCompleteTextView eMandateBanksTextView = ViewBindings.findChildViewById(rootView, id);
      if (eMandateBanksTextView == null) {
        break missingId;
      }

      id = R.id.eMandatePaymentExpandedSection;
      LinearLayout eMandatePaymentExpandedSection = ViewBindings.findChildViewById(rootView, id);
      if (eMandatePaymentExpandedSection == null) {
        break missingId;
      }

      id = R.id.eMandatePaymentRadioButton;
      RadioButton eMandatePaymentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (eMandatePaymentRadioButton == null) {
        break missingId;
      }

      id = R.id.eMandatePaymentSection;
      LinearLayout eMandatePaymentSection = ViewBindings.findChildViewById(rootView, id);
      if (eMandatePaymentSection == null) {
        break missingId;
      }

      id = R.id.eMandatePaymentTitleTextView;
      MaterialTextView eMandatePaymentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (eMandatePaymentTitleTextView == null) {
        break missingId;
      }

      // The remaining views follow, also in alphabetical order: the loading indicator, the
      // notification bar, the page header and the two buttons.
      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // NotificationBar and CurvyPageHeader are custom classes; the lookup checks only the id and
      // the class.
      id = R.id.notificationBar;
      NotificationBar notificationBar = ViewBindings.findChildViewById(rootView, id);
      if (notificationBar == null) {
        break missingId;
      }

      id = R.id.pageHeader;
      CurvyPageHeader pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      // Example: if only payButton is absent, the twenty-one lookups before it succeed, this one
      // returns null, and the message ends with id/payButton; skipPaymentButton is never searched.
      id = R.id.payButton;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // Last lookup; when it succeeds, all twenty-three views are non-null and the constructor is
      // reached.
      id = R.id.skipPaymentButton;
      MaterialButton skipPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (skipPaymentButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException; the arguments
      // keep the constructor's order.
      return new FragmentCompletePaymentBinding((ConstraintLayout) rootView, creditCardExpirationDateEditText, creditCardExpirationDateTextInputLayout, creditCardHolderNameEditText, creditCardHolderNameTextInputLayout, creditCardNumberEditText, creditCardNumberTextInputLayout, creditCardPaymentExpandedSection, creditCardPaymentRadioButton, creditCardPaymentSection, creditCardPaymentTitleTextView, creditCardSecurityCodeEditText, creditCardSecurityCodeTextInputLayout, eMandateBanksTextInputLayout, eMandateBanksTextView, eMandatePaymentExpandedSection, eMandatePaymentRadioButton, eMandatePaymentSection, eMandatePaymentTitleTextView, loadingIndicator, notificationBar, pageHeader, payButton, skipPaymentButton);
    }
    // Reached only by a break; getResourceName turns the stored int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
