/*
 * Holds the welcome screen's root and its three views, set once by the public constructor; the
 * caller finds each view, as there is no bind method.
 */
package databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * The invited driver's welcome (fragment_invited_driver_welcome), built by InvitedDriverWelcomeBinder:
 * button is continueButton, firstText the subtitle and secondText the title.
 */
public final class FragmentInvitedDriverWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Generic names: which view of the layout each field holds is decided only by what the caller
   * passes in.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public FragmentInvitedDriverWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button,
      @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.button = button;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
