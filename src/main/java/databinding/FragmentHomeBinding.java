/*
 * Holds the start screen's root and its four views, set once by the public constructor; with no
 * bind method here, the caller finds and casts each view itself.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cyrelio.components.buttons.ImageButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The start screen (fragment_home), built by HomeFragment.bindHome.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton exploreButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final ImageButton loginButton;

  @NonNull
  public final ImageButton signupButton;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton exploreButton,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull ImageButton loginButton,
      @NonNull ImageButton signupButton) {
    this.rootView = rootView;
    this.exploreButton = exploreButton;
    this.loadingIndicator = loadingIndicator;
    this.loginButton = loginButton;
    this.signupButton = signupButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
