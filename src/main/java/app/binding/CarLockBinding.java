/*
 * Holds typed references to the views of a car and lock screen whose root is a ConstraintLayout.
 * The static bind method looks up each required child under a given root in a fixed order. It
 * stops at the first child it cannot find and throws an exception naming that view's resource.
 * Otherwise it casts the root and builds the binding through the constructor. Four of the
 * looked-up views are only checked for presence and then dropped. The toolbar child is wrapped in
 * its own ToolbarBinding, so callers reach it through that binding rather than as a plain View.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;

import androidx.viewbinding.ViewBinding;
import databinding.ToolbarBinding;
import util.AppUtils;

/**
 * Every field is final and set once by the constructor, which stores its arguments as given; bind
 * is the path that checks each of them for null first.
 */
public final class CarLockBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageView for displaying the car
   */
  @NonNull
  public final ImageView carImage;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView instructionSubtitle;

  @NonNull
  public final TextView instructionTitle;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * ImageView for displaying the lock/unlock icon
   */
  @NonNull
  public final ImageView lockUnlockImage;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final ToolbarBinding toolbar;

  public CarLockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carImage,
      @NonNull MaterialButton continueButton, @NonNull TextView instructionSubtitle,
      @NonNull TextView instructionTitle, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull ImageView lockUnlockImage, @NonNull NotificationBar notificationBar,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.continueButton = continueButton;
    this.instructionSubtitle = instructionSubtitle;
    this.instructionTitle = instructionTitle;
    this.loadingIndicator = loadingIndicator;
    this.lockUnlockImage = lockUnlockImage;
    this.notificationBar = notificationBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in a fixed order, so when several views are missing the error names the
   * earliest one in this list; for example, carImageView is reported before continue_button.
   */
  @NonNull
  public static CarLockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every successful path returns from inside this labeled block; any break jumps past the
    // return to the exception below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.carImageView;
      // The cast runs before the null check, so a view that has this id but another type fails
      // with ClassCastException instead of the missing-view error.
      ImageView carImage = (ImageView) AppUtils.findViewByIdRecursive(rootView, R.id.carImageView);
      if (carImage == null) {
        break missingId;
      }

      // car_view_line, circle_layout, circle_with_car_layout and instruction_layout are checked
      // and then discarded; none reaches the constructor, yet a layout lacking any of them still
      // makes bind throw.
      id = R.id.car_view_line;
      View carViewLine = AppUtils.findViewByIdRecursive(rootView, R.id.car_view_line);
      if (carViewLine == null) {
        break missingId;
      }

      id = R.id.circle_layout;
      ConstraintLayout circleLayout =
          (ConstraintLayout) AppUtils.findViewByIdRecursive(rootView, R.id.circle_layout);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.circle_with_car_layout;
      ConstraintLayout circleWithCarLayout =
          (ConstraintLayout) AppUtils.findViewByIdRecursive(rootView, R.id.circle_with_car_layout);
      if (circleWithCarLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton =
          (MaterialButton) AppUtils.findViewByIdRecursive(rootView, R.id.continue_button);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.instruction_layout;
      ConstraintLayout instructionLayout =
          (ConstraintLayout) AppUtils.findViewByIdRecursive(rootView, R.id.instruction_layout);
      if (instructionLayout == null) {
        break missingId;
      }

      id = R.id.instruction_subtitle_text;
      TextView instructionSubtitle =
          (TextView) AppUtils.findViewByIdRecursive(rootView, R.id.instruction_subtitle_text);
      if (instructionSubtitle == null) {
        break missingId;
      }

      id = R.id.instruction_title_text;
      TextView instructionTitle =
          (TextView) AppUtils.findViewByIdRecursive(rootView, R.id.instruction_title_text);
      if (instructionTitle == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator =
          (CircularProgressIndicator) AppUtils.findViewByIdRecursive(rootView, R.id.loadingIndicator);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.lock_unlock_image;
      ImageView lockUnlockImage =
          (ImageView) AppUtils.findViewByIdRecursive(rootView, R.id.lock_unlock_image);
      if (lockUnlockImage == null) {
        break missingId;
      }

      id = R.id.notificationBar;
      NotificationBar notificationBar =
          (NotificationBar) AppUtils.findViewByIdRecursive(rootView, R.id.notificationBar);
      if (notificationBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it is only passed on to ToolbarBinding.bind.
      View toolbar = AppUtils.findViewByIdRecursive(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the root cast, so any exception from ToolbarBinding.bind comes
      // ahead of a ClassCastException for a root that is not a ConstraintLayout.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
      // The root must be a ConstraintLayout; it is kept as the binding's root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Arguments follow the constructor's parameter order, which is the same order in which the
      // fields are declared.
      return new CarLockBinding(root, carImage, continueButton,
          instructionSubtitle, instructionTitle, loadingIndicator, lockUnlockImage,
          notificationBar, binding_toolbar);
    }
    // getResourceName gives the id in package:type/entry form, so the message ends in something
    // like id/toolbar and names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
