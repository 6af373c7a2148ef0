/*
 * Holds the seven views of the change-e-mail screen as final fields that the public constructor
 * sets once. There is no root view, no ViewBinding and no bind method, so whoever creates it must
 * find each view and pass it in already cast.
 */
package databinding;

import androidx.annotation.NonNull;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.KeyboardEditText;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The change-e-mail screen (fragment_account_change_email), as bindAccountChangeEmail looks its views up.
 */
public final class FragmentAccountChangeEmailBinding {
  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final KeyboardEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  /**
   * The nested app bar's own binding, not a view; its views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public FragmentAccountChangeEmailBinding(@NonNull MaterialButton continueButton, @NonNull KeyboardEditText emailEditText,
      @NonNull TextInputLayout emailInputLayout, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull NotificationBar notificationBar, @NonNull CurvyPageHeader pageHeader, @NonNull ToolbarBinding toolbar) {
    this.continueButton = continueButton;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.loadingIndicator = loadingIndicator;
    this.notificationBar = notificationBar;
    this.pageHeader = pageHeader;
    this.toolbar = toolbar;
  }
}
