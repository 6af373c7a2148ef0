/*
 * Gathers the views of the change-password screen. There are three password fields, each an edit
 * text plus its TextInputLayout, along with a save button, a loading indicator, a notification
 * bar, the page header and the nested toolbar binding. The class finds nothing itself and does not
 * implement ViewBinding, so it has no root view; the caller builds it from views it has already
 * looked up.
 */
package app.binding;

import androidx.annotation.NonNull;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.KeyboardEditText;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import databinding.ToolbarBinding;

/**
 * The change-password screen (fragment_account_change_password), as AccountChangePasswordBinder looks its views up.
 */
public final class FragmentAccountChangePasswordBinding {
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final KeyboardEditText newPasswordEditText;

  @NonNull
  public final TextInputLayout newPasswordTextInputLayout;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final KeyboardEditText oldPasswordEditText;

  @NonNull
  public final TextInputLayout oldPasswordTextInputLayout;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final KeyboardEditText repeatNewPasswordEditText;

  @NonNull
  public final TextInputLayout repeatNewPasswordTextInputLayout;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * The toolbar is kept as its own binding object, not as a view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The parameters are in alphabetical order of name, not grouped by field. The three
   * KeyboardEditText and three TextInputLayout arguments must each land in the right old, new or
   * repeat slot, and the compiler cannot check this.
   */
  public FragmentAccountChangePasswordBinding(@NonNull CircularProgressIndicator loadingIndicator,
      @NonNull KeyboardEditText newPasswordEditText, @NonNull TextInputLayout newPasswordTextInputLayout,
      @NonNull NotificationBar notificationBar, @NonNull KeyboardEditText oldPasswordEditText,
      @NonNull TextInputLayout oldPasswordTextInputLayout, @NonNull CurvyPageHeader pageHeader,
      @NonNull KeyboardEditText repeatNewPasswordEditText, @NonNull TextInputLayout repeatNewPasswordTextInputLayout,
      @NonNull MaterialButton saveButton, @NonNull ToolbarBinding toolbar) {
    this.loadingIndicator = loadingIndicator;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordTextInputLayout = newPasswordTextInputLayout;
    this.notificationBar = notificationBar;
    this.oldPasswordEditText = oldPasswordEditText;
    this.oldPasswordTextInputLayout = oldPasswordTextInputLayout;
    this.pageHeader = pageHeader;
    this.repeatNewPasswordEditText = repeatNewPasswordEditText;
    this.repeatNewPasswordTextInputLayout = repeatNewPasswordTextInputLayout;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }
}
