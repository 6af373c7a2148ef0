/*
 * Binds the sign-up address screen without an id array. bind looks up each of its fifteen views by
 * its own id in alphabetical order, keeps each in a typed local, and passes them all to the
 * private constructor. Each lookup sets id first, so the first absent view ends bind with a
 * NullPointerException naming that id; a binding is returned only when all fifteen are found. The
 * root itself must be a ConstraintLayout.
 */
package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.KeyboardEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The address of a sign-up (fragment_address).
 */
public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeyboardEditText cityEditText;

  @NonNull
  public final TextInputLayout cityTextInputLayout;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextInputEditText countryEditText;

  @NonNull
  public final TextInputLayout countryTextInputLayout;

  @NonNull
  public final KeyboardEditText houseNumberAdditionEditText;

  @NonNull
  public final TextInputLayout houseNumberAdditionTextInputLayout;

  @NonNull
  public final KeyboardEditText houseNumberEditText;

  @NonNull
  public final TextInputLayout houseNumberTextInputLayout;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final KeyboardEditText postcodeEditText;

  @NonNull
  public final TextInputLayout postcodeTextInputLayout;

  @NonNull
  public final KeyboardEditText streetEditText;

  @NonNull
  public final TextInputLayout streetTextInputLayout;

  /**
   * The fifteen child views come in alphabetical order of name, which is the order bind finds them
   * in. Several share a type, so the call in bind must keep this order, or views of the same type
   * land in each other's fields.
   */
  private FragmentAddressBinding(@NonNull ConstraintLayout rootView, @NonNull KeyboardEditText cityEditText, @NonNull TextInputLayout cityTextInputLayout, @NonNull MaterialButton continueButton, @NonNull TextInputEditText countryEditText, @NonNull TextInputLayout countryTextInputLayout, @NonNull KeyboardEditText houseNumberAdditionEditText, @NonNull TextInputLayout houseNumberAdditionTextInputLayout, @NonNull KeyboardEditText houseNumberEditText, @NonNull TextInputLayout houseNumberTextInputLayout, @NonNull CircularProgressIndicator loadingIndicator, @NonNull CurvyPageHeader pageHeader, @NonNull KeyboardEditText postcodeEditText, @NonNull TextInputLayout postcodeTextInputLayout, @NonNull KeyboardEditText streetEditText, @NonNull TextInputLayout streetTextInputLayout) {
    this.rootView = rootView;
    this.cityEditText = cityEditText;
    this.cityTextInputLayout = cityTextInputLayout;
    this.continueButton = continueButton;
    this.countryEditText = countryEditText;
    this.countryTextInputLayout = countryTextInputLayout;
    this.houseNumberAdditionEditText = houseNumberAdditionEditText;
    this.houseNumberAdditionTextInputLayout = houseNumberAdditionTextInputLayout;
    this.houseNumberEditText = houseNumberEditText;
    this.houseNumberTextInputLayout = houseNumberTextInputLayout;
    this.loadingIndicator = loadingIndicator;
    this.pageHeader = pageHeader;
    this.postcodeEditText = postcodeEditText;
    this.postcodeTextInputLayout = postcodeTextInputLayout;
    this.streetEditText = streetEditText;
    this.streetTextInputLayout = streetTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // Each step below follows one pattern: set id, find the view, and break out on null. Adding a
    // view means adding one more such step and one more constructor argument.
    missingId: {
      id = R.id.cityEditText;
      // findChildViewById is generic, so the cast to KeyboardEditText happens at this assignment.
      // A view of another type under this id throws a ClassCastException instead of being reported
      // as missing.
      KeyboardEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      // Each edit text is looked up before its TextInputLayout, so if both are missing, only the
      // edit text is reported.
      id = R.id.cityTextInputLayout;
      TextInputLayout cityTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.countryEditText;
      // The country field is a plain TextInputEditText, not a KeyboardEditText like the other
      // inputs, so it must keep this type both here and in the constructor.
      TextInputEditText countryEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.countryTextInputLayout;
      TextInputLayout countryTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryTextInputLayout == null) {
        break missingId;
      }

      id = R.id.houseNumberAdditionEditText;
      KeyboardEditText houseNumberAdditionEditText = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberAdditionEditText == null) {
        break missingId;
      }

      id = R.id.houseNumberAdditionTextInputLayout;
      TextInputLayout houseNumberAdditionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberAdditionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.houseNumberEditText;
      KeyboardEditText houseNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberEditText == null) {
        break missingId;
      }

      id = R.id.houseNumberTextInputLayout;
      TextInputLayout houseNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberTextInputLayout == null) {
        break missingId;
      }

      // The loading indicator and page header are looked up between the house number and postcode
      // fields only because of the alphabetical order; no lookup depends on an earlier one.
      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.pageHeader;
      CurvyPageHeader pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.postcodeEditText;
      KeyboardEditText postcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postcodeEditText == null) {
        break missingId;
      }

      id = R.id.postcodeTextInputLayout;
      TextInputLayout postcodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (postcodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.streetEditText;
      KeyboardEditText streetEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetEditText == null) {
        break missingId;
      }

      // This is the last lookup: if it breaks, id is R.id.streetTextInputLayout and the message
      // names it, even though every other view was found.
      id = R.id.streetTextInputLayout;
      TextInputLayout streetTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetTextInputLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly; for example, streetEditText comes
      // before streetTextInputLayout, just as cityEditText comes before cityTextInputLayout.
      return new FragmentAddressBinding((ConstraintLayout) rootView, cityEditText, cityTextInputLayout, continueButton, countryEditText, countryTextInputLayout, houseNumberAdditionEditText, houseNumberAdditionTextInputLayout, houseNumberEditText, houseNumberTextInputLayout, loadingIndicator, pageHeader, postcodeEditText, postcodeTextInputLayout, streetEditText, streetTextInputLayout);
    }
    // This is reached only by a break. getResourceName gives the full resource name of the id, so
    // a missing postcode field reports a name ending in id/postcodeEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
