/*
 * Holds the views of a password form with a ConstraintLayout root: a password field and a confirm
 * field, each inside a TextInputLayout, plus a continue button and a page header. bind looks up
 * nine children with ViewBindings.findChildViewById in a fixed order and throws
 * NullPointerException naming the first one missing. Two guidelines and a notification bar are
 * required by bind but not kept. No toolbar is looked up here, unlike the other form bindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.KeyboardEditText;
import com.cyrelio.components.NotificationBar;


/**
 * Fields are final and assigned once by the constructor; there is no field for the notification
 * bar, although bind requires one.
 */
public final class PasswordFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeyboardEditText confirmPasswordEdit;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final KeyboardEditText passwordEdit;

  @NonNull
  public final TextInputLayout passwordLayout;

  public PasswordFormBinding(@NonNull ConstraintLayout rootView, @NonNull KeyboardEditText confirmPasswordEdit,
      @NonNull TextInputLayout confirmPasswordLayout, @NonNull MaterialButton continueButton,
      @NonNull CurvyPageHeader pageHeader, @NonNull KeyboardEditText passwordEdit,
      @NonNull TextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.continueButton = continueButton;
    this.pageHeader = pageHeader;
    this.passwordEdit = passwordEdit;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The error names the first missing id in lookup order; for example, if both passwordEditText
   * and startGuideline are absent, passwordEditText is reported.
   */
  @NonNull
  public static PasswordFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.confirmPasswordEditText;
      KeyboardEditText confirmPasswordEdit =
          (KeyboardEditText) ViewBindings.findChildViewById(rootView, R.id.confirmPasswordEditText);
      if (confirmPasswordEdit == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTextInputLayout;
      TextInputLayout confirmPasswordLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.confirmPasswordTextInputLayout);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.continueButton);
      if (continueButton == null) {
        break missingId;
      }

      // endGuideline and startGuideline are checked for presence only and then dropped.
      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.endGuideline);
      if (endGuideline == null) {
        break missingId;
      }

      // The notification bar must exist, or bind throws, but it is not passed to the constructor
      // and so cannot be reached through this binding.
      id = R.id.notificationBar;
      NotificationBar notificationBar =
          (NotificationBar) ViewBindings.findChildViewById(rootView, R.id.notificationBar);
      if (notificationBar == null) {
        break missingId;
      }

      id = R.id.pageHeader;
      CurvyPageHeader pageHeader =
          (CurvyPageHeader) ViewBindings.findChildViewById(rootView, R.id.pageHeader);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      KeyboardEditText passwordEdit =
          (KeyboardEditText) ViewBindings.findChildViewById(rootView, R.id.passwordEditText);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.passwordTextInputLayout);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline =
          (Guideline) ViewBindings.findChildViewById(rootView, R.id.startGuideline);
      if (startGuideline == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; it is kept as the binding's root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Arguments follow the constructor's order, in which each edit field comes before its
      // TextInputLayout.
      return new PasswordFormBinding(root, confirmPasswordEdit,
          confirmPasswordLayout, continueButton, pageHeader, passwordEdit, passwordLayout);
    }
    // id holds the failed lookup; getResourceName turns it into package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
