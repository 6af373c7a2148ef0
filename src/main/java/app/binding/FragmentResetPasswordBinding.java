/*
 * Binds the password reset screen: three KeyboardEditText fields, each with its own
 * TextInputLayout, plus a header, a save button, a loading indicator and a notification bar.
 * bind() looks up the ten views one by one in alphabetical order of their ids. Only when all are
 * present does it build a holder whose final public fields the screen uses directly. The first
 * absent view ends the search, and a NullPointerException names its resource id.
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
 * The screen that replaces the temporary password (fragment_reset_password).
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * Each edit text and its TextInputLayout are separate lookups with their own ids, so both of
   * every pair must exist for bind() to succeed.
   */
  @NonNull
  public final KeyboardEditText newPasswordEditText;

  @NonNull
  public final TextInputLayout newPasswordTextInputLayout;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final KeyboardEditText repeatNewPasswordEditText;

  @NonNull
  public final TextInputLayout repeatNewPasswordTextInputLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final KeyboardEditText temporaryPasswordEditText;

  @NonNull
  public final TextInputLayout temporaryPasswordTextInputLayout;

  /**
   * Takes views that are already resolved and only stores them, doing no lookups or checks itself.
   * Being private, it is reached only from bind() in this class.
   */
  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull CircularProgressIndicator loadingIndicator, @NonNull KeyboardEditText newPasswordEditText, @NonNull TextInputLayout newPasswordTextInputLayout, @NonNull NotificationBar notificationBar, @NonNull CurvyPageHeader pageHeader, @NonNull KeyboardEditText repeatNewPasswordEditText, @NonNull TextInputLayout repeatNewPasswordTextInputLayout, @NonNull MaterialButton saveButton, @NonNull KeyboardEditText temporaryPasswordEditText, @NonNull TextInputLayout temporaryPasswordTextInputLayout) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordTextInputLayout = newPasswordTextInputLayout;
    this.notificationBar = notificationBar;
    this.pageHeader = pageHeader;
    this.repeatNewPasswordEditText = repeatNewPasswordEditText;
    this.repeatNewPasswordTextInputLayout = repeatNewPasswordTextInputLayout;
    this.saveButton = saveButton;
    this.temporaryPasswordEditText = temporaryPasswordEditText;
    this.temporaryPasswordTextInputLayout = temporaryPasswordTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Ten lookups in a fixed order. If pageHeader and saveButton are both missing, the error names
   * pageHeader, because the walk stops at the first gap.
   */
  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // id is assigned before every break. Java's definite assignment requires this for the read
    // that follows the block.
    missingId: {
      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      KeyboardEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordTextInputLayout;
      TextInputLayout newPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextInputLayout == null) {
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

      id = R.id.repeatNewPasswordEditText;
      KeyboardEditText repeatNewPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (repeatNewPasswordEditText == null) {
        break missingId;
      }

      id = R.id.repeatNewPasswordTextInputLayout;
      TextInputLayout repeatNewPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatNewPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.temporaryPasswordEditText;
      KeyboardEditText temporaryPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (temporaryPasswordEditText == null) {
        break missingId;
      }

      id = R.id.temporaryPasswordTextInputLayout;
      TextInputLayout temporaryPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (temporaryPasswordTextInputLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two arguments of the same type, such as two KeyboardEditTexts, would compile and
      // bind the wrong fields.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, loadingIndicator, newPasswordEditText, newPasswordTextInputLayout, notificationBar, pageHeader, repeatNewPasswordEditText, repeatNewPasswordTextInputLayout, saveButton, temporaryPasswordEditText, temporaryPasswordTextInputLayout);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know. In
    // that case that exception is raised in place of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
