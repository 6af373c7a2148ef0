/*
 * Holds the views of the login form: header, username and password fields with their input
 * layouts, the login and forgot-password buttons, a loading indicator and a notification bar. It
 * is built only through its public constructor, which takes every view already resolved. The
 * constructor does no lookup, cast or null check, so the caller must pass the right views.
 */
package app.binding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cyrelio.components.KeyboardEditText;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The login form (fragment_login), built by LoginBinder.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleSubtitleBinding curvyHeader;

  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final KeyboardEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  /**
   * The username field shares its class with passwordEditText; the two are told apart only by the
   * argument slot they come through.
   */
  @NonNull
  public final KeyboardEditText usernameEditText;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  public FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleSubtitleBinding curvyHeader,
      @NonNull TextView forgotPasswordButton,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull MaterialButton loginButton,
      @NonNull NotificationBar notificationBar,
      @NonNull KeyboardEditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout,
      @NonNull KeyboardEditText usernameEditText,
      @NonNull TextInputLayout usernameInputLayout) {
    this.rootView = rootView;
    this.curvyHeader = curvyHeader;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loadingIndicator = loadingIndicator;
    this.loginButton = loginButton;
    this.notificationBar = notificationBar;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.usernameEditText = usernameEditText;
    this.usernameInputLayout = usernameInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
