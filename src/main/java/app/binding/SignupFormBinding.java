/*
 * Holds the views of a large form under a ConstraintLayout root: five KeyboardEditText fields,
 * each with its TextInputLayout, a set of MaterialTextViews, a continue button, a loading
 * indicator, a notification bar, a nested title and subtitle binding and a toolbar binding. Every
 * reference is set once by the constructor. There is no bind or inflate method, so the caller must
 * find all the views, build both nested bindings and pass them in the constructor's order.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.components.KeyboardEditText;
import com.cyrelio.components.NotificationBar;

/**
 * Fields are declared mostly alphabetically, while the constructor takes them in a different
 * order, so the field list is no guide to argument positions.
 */
public final class SignupFormBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final KeyboardEditText fifthInputField;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  @NonNull
  public final MaterialTextView footerSubtitle;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final KeyboardEditText fourthInputField;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final MaterialTextView headerSubtitle;

  @NonNull
  public final MaterialTextView headerTitle;

  @NonNull
  public final MaterialTextView helperText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView infoText;

  @NonNull
  public final KeyboardEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final KeyboardEditText secondInputField;

  @NonNull
  public final TextInputLayout secondInputLayout;

  /**
   * The root is a public field here, readable directly as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding whose own root and two text views come from TitleSubtitleBinding.bind or its
   * constructor.
   */
  @NonNull
  public final TitleSubtitleBinding subheaderBinding;

  @NonNull
  public final KeyboardEditText thirdInputField;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Argument order is unusual: subheaderBinding sits between footerText and headerSubtitle, and
   * toolbar is last. Each KeyboardEditText comes just before its TextInputLayout, so mixing up
   * positions with the same type compiles but binds the wrong view.
   */
  public SignupFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView captionText, @NonNull MaterialTextView detailText,
      @NonNull MaterialTextView errorText, @NonNull KeyboardEditText inputField,
      @NonNull TextInputLayout inputLayout, @NonNull MaterialTextView footerSubtitle,
      @NonNull MaterialTextView footerText, @NonNull TitleSubtitleBinding subheaderBinding,
      @NonNull MaterialTextView headerSubtitle, @NonNull MaterialTextView headerTitle,
      @NonNull KeyboardEditText secondInputField, @NonNull TextInputLayout secondInputLayout,
      @NonNull KeyboardEditText thirdInputField, @NonNull TextInputLayout thirdInputLayout,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull MaterialTextView helperText,
      @NonNull MaterialTextView hintText, @NonNull NotificationBar notificationBar,
      @NonNull MaterialTextView infoText, @NonNull MaterialTextView labelText,
      @NonNull KeyboardEditText fourthInputField, @NonNull TextInputLayout fourthInputLayout,
      @NonNull MaterialButton continueButton, @NonNull KeyboardEditText fifthInputField,
      @NonNull TextInputLayout fifthInputLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.detailText = detailText;
    this.errorText = errorText;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.footerSubtitle = footerSubtitle;
    this.footerText = footerText;
    this.subheaderBinding = subheaderBinding;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.secondInputField = secondInputField;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputField = thirdInputField;
    this.thirdInputLayout = thirdInputLayout;
    this.loadingIndicator = loadingIndicator;
    this.helperText = helperText;
    this.hintText = hintText;
    this.notificationBar = notificationBar;
    this.infoText = infoText;
    this.labelText = labelText;
    this.fourthInputField = fourthInputField;
    this.fourthInputLayout = fourthInputLayout;
    this.continueButton = continueButton;
    this.fifthInputField = fifthInputField;
    this.fifthInputLayout = fifthInputLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object stored in the public rootView field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
