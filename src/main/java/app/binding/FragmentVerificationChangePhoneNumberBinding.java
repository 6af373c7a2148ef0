/*
 * Binds the change-phone-number instructions: a title and subtitle, three step descriptions, the
 * change button, a loading indicator, a notification bar and a toolbar. bind() looks up the nine
 * views by id one after another and hands them to the private constructor only when all are
 * present. The first absent view ends the search, and its resource name goes into a
 * NullPointerException. The fields are final, so a holder always refers to the views of the root
 * it was bound to.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The change-phone-number instructions (fragment_verification_change_phone_number).
 */
public final class FragmentVerificationChangePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changePhoneNumberButton;

  @NonNull
  public final TextView changePhoneSubtitleTextView;

  @NonNull
  public final TextView changePhoneTitleTextView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NotificationBar notificationBar;

  /**
   * The three step descriptions are separate lookups with distinct ids, and each must be present
   * for bind() to succeed.
   */
  @NonNull
  public final TextView step1DescriptionTextView;

  @NonNull
  public final TextView step2DescriptionTextView;

  @NonNull
  public final TextView step3DescriptionTextView;

  /**
   * Here the toolbar is a single MaterialToolbar found directly by id, not a nested
   * ToolbarBinding, so none of its child views are bound.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Assigns the nine views in parameter order. Five of them are TextView, so the call in bind()
   * must keep this order to land each text in its own field.
   */
  private FragmentVerificationChangePhoneNumberBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton changePhoneNumberButton, @NonNull TextView changePhoneSubtitleTextView, @NonNull TextView changePhoneTitleTextView, @NonNull CircularProgressIndicator loadingIndicator, @NonNull NotificationBar notificationBar, @NonNull TextView step1DescriptionTextView, @NonNull TextView step2DescriptionTextView, @NonNull TextView step3DescriptionTextView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.changePhoneNumberButton = changePhoneNumberButton;
    this.changePhoneSubtitleTextView = changePhoneSubtitleTextView;
    this.changePhoneTitleTextView = changePhoneTitleTextView;
    this.loadingIndicator = loadingIndicator;
    this.notificationBar = notificationBar;
    this.step1DescriptionTextView = step1DescriptionTextView;
    this.step2DescriptionTextView = step2DescriptionTextView;
    this.step3DescriptionTextView = step3DescriptionTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Nine lookups. If step2DescriptionTextView is absent, the first five views and step1 have
   * already been found, id holds step2's id at the break, and the toolbar is never looked up.
   */
  @NonNull
  public static FragmentVerificationChangePhoneNumberBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.changePhoneNumberButton;
      MaterialButton changePhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.changePhoneSubtitleTextView;
      TextView changePhoneSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.changePhoneTitleTextView;
      TextView changePhoneTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneTitleTextView == null) {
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

      id = R.id.step1DescriptionTextView;
      TextView step1DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (step1DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.step2DescriptionTextView;
      TextView step2DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (step2DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.step3DescriptionTextView;
      TextView step3DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (step3DescriptionTextView == null) {
        break missingId;
      }

      // Looked up last, so a missing toolbar is reported only when all eight other views exist.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new FragmentVerificationChangePhoneNumberBinding((ConstraintLayout) rootView, changePhoneNumberButton, changePhoneSubtitleTextView, changePhoneTitleTextView, loadingIndicator, notificationBar, step1DescriptionTextView, step2DescriptionTextView, step3DescriptionTextView, toolbar);
    }
    // The resource name comes from the id left by the failed lookup, for example one ending in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
