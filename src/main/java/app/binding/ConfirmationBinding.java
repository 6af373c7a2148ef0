/*
 * Holds the views of a confirmation screen with cancel and confirm buttons, an icon, title and
 * message texts, a car image, a loading indicator, a notification bar and a toolbar under a
 * ConstraintLayout root. bind looks up twelve children under the given root in a fixed order and
 * throws with the name of the first one missing. Only nine of them are passed on to the
 * constructor. The toolbar is stored as a ToolbarBinding and the root is cast to ConstraintLayout
 * after all lookups succeed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;

import androidx.viewbinding.ViewBinding;
import databinding.ToolbarBinding;
import util.AppUtils;

/**
 * Fields are final and assigned once; the constructor takes them in an order that differs from
 * both the field declarations and the lookup order.
 */
public final class ConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView carImageView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ImageView confirmationIconView;

  @NonNull
  public final TextView confirmationMessageText;

  @NonNull
  public final TextView confirmationTitleText;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * carImageView comes last in this parameter list, although bind finds it third; any caller
   * passing views by position must follow this order or the two ImageViews are swapped silently.
   */
  public ConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton confirmButton,
      @NonNull ImageView confirmationIconView, @NonNull TextView confirmationMessageText,
      @NonNull TextView confirmationTitleText,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull NotificationBar notificationBar, @NonNull ToolbarBinding toolbar, @NonNull ImageView carImageView) {
    this.rootView = rootView;
    this.carImageView = carImageView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.confirmationIconView = confirmationIconView;
    this.confirmationMessageText = confirmationMessageText;
    this.confirmationTitleText = confirmationTitleText;
    this.loadingIndicator = loadingIndicator;
    this.notificationBar = notificationBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The error names the first missing id in lookup order; for example, if both cancelButton and
   * toolbar are absent, cancelButton is reported.
   */
  @NonNull
  public static ConfirmationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // buttonsSection, confirmationCircleImageView and both guidelines are looked
      // up but not stored. They must still be present, or bind throws.
      id = R.id.buttonsSection;
      // The cast runs before the null check, so a buttonsSection that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout buttonsSection =
          (LinearLayout) AppUtils.findViewByIdRecursive(rootView, R.id.buttonsSection);
      if (buttonsSection == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton =
          (MaterialButton) AppUtils.findViewByIdRecursive(rootView, R.id.cancelButton);
      if (cancelButton == null) {
        break missingId;
      }

      // Uses the same carImageView id as the car lock layout; the field name here matches that id.
      id = R.id.carImageView;
      ImageView carImageView = (ImageView) AppUtils.findViewByIdRecursive(rootView, R.id.carImageView);
      if (carImageView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton =
          (MaterialButton) AppUtils.findViewByIdRecursive(rootView, R.id.confirmButton);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmationCircleImageView;
      ImageView confirmationCircleImageView =
          (ImageView) AppUtils.findViewByIdRecursive(rootView, R.id.confirmationCircleImageView);
      if (confirmationCircleImageView == null) {
        break missingId;
      }

      // The id is confirmationIconImageView, while the field and constructor parameter are named
      // confirmationIconView.
      id = R.id.confirmationIconImageView;
      ImageView confirmationIconView =
          (ImageView) AppUtils.findViewByIdRecursive(rootView, R.id.confirmationIconImageView);
      if (confirmationIconView == null) {
        break missingId;
      }

      id = R.id.confirmationMessageTextView;
      TextView confirmationMessageText =
          (TextView) AppUtils.findViewByIdRecursive(rootView, R.id.confirmationMessageTextView);
      if (confirmationMessageText == null) {
        break missingId;
      }

      id = R.id.confirmationTitleTextView;
      TextView confirmationTitleText =
          (TextView) AppUtils.findViewByIdRecursive(rootView, R.id.confirmationTitleTextView);
      if (confirmationTitleText == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      // Guidelines are views in a ConstraintLayout, so they are found like any other child, and a
      // missing one fails bind just like a missing button.
      Guideline endGuideline = (Guideline) AppUtils.findViewByIdRecursive(rootView, R.id.endGuideline);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator =
          (CircularProgressIndicator) AppUtils.findViewByIdRecursive(rootView, R.id.loadingIndicator);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.notificationBar;
      NotificationBar notificationBar =
          (NotificationBar) AppUtils.findViewByIdRecursive(rootView, R.id.notificationBar);
      if (notificationBar == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline =
          (Guideline) AppUtils.findViewByIdRecursive(rootView, R.id.startGuideline);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = AppUtils.findViewByIdRecursive(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is made before the root cast, so any exception from
      // ToolbarBinding.bind comes ahead of a ClassCastException for the root.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
      // The root must be a ConstraintLayout; it is kept as the binding's root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // carImageView goes last to match the constructor's parameter list, not the lookup order
      // above.
      return new ConfirmationBinding(root, cancelButton, confirmButton,
          confirmationIconView, confirmationMessageText, confirmationTitleText,
          loadingIndicator, notificationBar, binding_toolbar, carImageView);
    }
    // id holds the lookup that failed; getResourceName renders it as package:type/entry, so the
    // message ends with, for example, id/endGuideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
