/*
 * Binds the forgot-password screen: a title/subtitle header, the email input, the submit button, a
 * loading indicator and a notification bar. bind looks up each view by id in a fixed sequence,
 * header first, storing each id in id before the lookup. The first null breaks to a
 * NullPointerException with that id's resource name. There is no toolbar here, and views reach the
 * private constructor as separate typed arguments rather than an array.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The forgot-password screen (fragment_forgot_password).
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleSubtitleBinding curvyHeader;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NotificationBar notificationBar;

  /**
   * Takes each view already found and typed, so there are no index casts; the argument order must
   * match the parameter list.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TitleSubtitleBinding curvyHeader, @NonNull TextInputLayout email, @NonNull MaterialButton forgotPasswordButton, @NonNull CircularProgressIndicator loadingIndicator, @NonNull NotificationBar notificationBar) {
    this.rootView = rootView;
    this.curvyHeader = curvyHeader;
    this.email = email;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loadingIndicator = loadingIndicator;
    this.notificationBar = notificationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.curvyHeader;
      View curvyHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (curvyHeaderRoot == null) {
        break missingId;
      }
      // The header is found as a plain view and then wrapped, because it is a nested layout with
      // its own binding.
      TitleSubtitleBinding curvyHeader = TitleSubtitleBinding.bind(curvyHeaderRoot);

      id = R.id.email;
      // findChildViewById is generic, so the result is typed by the assignment; a view of another
      // class under this id fails with ClassCastException at this line.
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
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

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast to hold.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, curvyHeader, email, forgotPasswordButton, loadingIndicator, notificationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
