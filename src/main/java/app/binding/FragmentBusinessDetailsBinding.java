/*
 * Binds eight views of one inflated layout, with no toolbar and no id array. bind looks each view
 * up in turn, assigns it to a local of the field's type and passes all eight to the constructor.
 * Before each lookup the id variable is set, so breaking out of the labelled block leaves it
 * holding the first view not found, whose resource name goes into the NullPointerException. The
 * lookups follow the constructor's parameter order, alphabetical by id, and that order decides
 * which absent view is reported. getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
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
import com.google.android.material.textfield.TextInputLayout;

/**
 * The company details of a business sign-up (fragment_business_details).
 */
public final class FragmentBusinessDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeyboardEditText chamberOfCommerceNumberEditText;

  @NonNull
  public final TextInputLayout chamberOfCommerceNumberTextInputLayout;

  @NonNull
  public final KeyboardEditText companyNameEditText;

  @NonNull
  public final TextInputLayout companyNameTextInputLayout;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  private FragmentBusinessDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull KeyboardEditText chamberOfCommerceNumberEditText, @NonNull TextInputLayout chamberOfCommerceNumberTextInputLayout, @NonNull KeyboardEditText companyNameEditText, @NonNull TextInputLayout companyNameTextInputLayout, @NonNull MaterialButton continueButton, @NonNull CircularProgressIndicator loadingIndicator, @NonNull NotificationBar notificationBar, @NonNull CurvyPageHeader pageHeader) {
    // Stores the references as given; the constructor checks nothing, so non-null arguments are
    // guaranteed only by going through bind.
    this.rootView = rootView;
    this.chamberOfCommerceNumberEditText = chamberOfCommerceNumberEditText;
    this.chamberOfCommerceNumberTextInputLayout = chamberOfCommerceNumberTextInputLayout;
    this.companyNameEditText = companyNameEditText;
    this.companyNameTextInputLayout = companyNameTextInputLayout;
    this.continueButton = continueButton;
    this.loadingIndicator = loadingIndicator;
    this.notificationBar = notificationBar;
    this.pageHeader = pageHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessDetailsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.chamberOfCommerceNumberEditText;
      // findChildViewById is generic, so the result is cast to KeyboardEditText at this
      // assignment; a view with this id but of another type throws ClassCastException here instead
      // of yielding null.
      KeyboardEditText chamberOfCommerceNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (chamberOfCommerceNumberEditText == null) {
        break missingId;
      }

      // Each later step repeats the pattern of setting id, looking up and breaking on null; adding
      // a view means adding a step here, a field and a constructor parameter.
      id = R.id.chamberOfCommerceNumberTextInputLayout;
      TextInputLayout chamberOfCommerceNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chamberOfCommerceNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.companyNameEditText;
      KeyboardEditText companyNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEditText == null) {
        break missingId;
      }

      id = R.id.companyNameTextInputLayout;
      TextInputLayout companyNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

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

      // Reached only after all eight lookups returned non-null; the cast of rootView to
      // ConstraintLayout still throws ClassCastException for another root type.
      return new FragmentBusinessDetailsBinding((ConstraintLayout) rootView, chamberOfCommerceNumberEditText, chamberOfCommerceNumberTextInputLayout, companyNameEditText, companyNameTextInputLayout, continueButton, loadingIndicator, notificationBar, pageHeader);
    }
    // Worked case: the first five views exist but loadingIndicator does not; the break leaves id
    // equal to R.id.loadingIndicator, and notificationBar and pageHeader are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
