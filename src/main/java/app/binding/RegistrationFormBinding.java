/*
 * Binds a registration form laid out in a ConstraintLayout. It holds paired edit texts and input
 * layouts for personal details, an info-mail switch with its label, a continue button, a loading
 * indicator, a notification bar and a page header. bind looks up twenty child ids in alphabetical
 * order of id name and keeps the current id in a local, so the thrown NullPointerException names
 * the first missing view. The two guidelines are required but not kept. Once every lookup passes,
 * bind casts the root and passes the eighteen views to the constructor; getRoot hands the layout
 * back to ViewBinding callers.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.KeyboardEditText;
import com.cyrelio.components.NotificationBar;

public final class RegistrationFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat agreeInfoMailSwitch;

  /**
   * Bound from the id agreeInfoMailTextView, so the field name and the layout id differ.
   */
  @NonNull
  public final MaterialTextView agreeInfoMailText;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * The other edit fields are KeyboardEditText, but the date of birth field is a plain
   * TextInputEditText.
   */
  @NonNull
  public final TextInputEditText dateOfBirthEditText;

  /**
   * Each layout field is bound from an id ending in TextInputLayout or InputLayout, such as
   * dateOfBirthTextInputLayout; the field names drop that suffix.
   */
  @NonNull
  public final TextInputLayout dateOfBirthLayout;

  @NonNull
  public final KeyboardEditText emailEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final KeyboardEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final KeyboardEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final KeyboardEditText lastNamePrefixEditText;

  @NonNull
  public final TextInputLayout lastNamePrefixLayout;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final KeyboardEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  /**
   * Takes the root first and then the eighteen views in alphabetical order of field name. The
   * positional call in bind must keep that order. Six parameters are TextInputLayout and five are
   * KeyboardEditText, so swapping two of the same type would still compile.
   */
  public RegistrationFormBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat agreeInfoMailSwitch,
      @NonNull MaterialTextView agreeInfoMailText, @NonNull MaterialButton continueButton,
      @NonNull TextInputEditText dateOfBirthEditText,
      @NonNull TextInputLayout dateOfBirthLayout, @NonNull KeyboardEditText emailEditText,
      @NonNull TextInputLayout emailLayout, @NonNull KeyboardEditText firstNameEditText,
      @NonNull TextInputLayout firstNameLayout, @NonNull KeyboardEditText lastNameEditText,
      @NonNull TextInputLayout lastNameLayout, @NonNull KeyboardEditText lastNamePrefixEditText,
      @NonNull TextInputLayout lastNamePrefixLayout,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull NotificationBar notificationBar,
      @NonNull CurvyPageHeader pageHeader, @NonNull KeyboardEditText phoneNumberEditText,
      @NonNull TextInputLayout phoneNumberLayout) {
    this.rootView = rootView;
    this.agreeInfoMailSwitch = agreeInfoMailSwitch;
    this.agreeInfoMailText = agreeInfoMailText;
    this.continueButton = continueButton;
    this.dateOfBirthEditText = dateOfBirthEditText;
    this.dateOfBirthLayout = dateOfBirthLayout;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameLayout = firstNameLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameLayout = lastNameLayout;
    this.lastNamePrefixEditText = lastNamePrefixEditText;
    this.lastNamePrefixLayout = lastNamePrefixLayout;
    this.loadingIndicator = loadingIndicator;
    this.notificationBar = notificationBar;
    this.pageHeader = pageHeader;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberLayout = phoneNumberLayout;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationFormBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id naming that view. The lookups after it
    // are skipped, so only the first missing id is ever reported.
    missingId: {
      id = R.id.agreeInfoMailSwitch;
      SwitchCompat agreeInfoMailSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.agreeInfoMailSwitch);
      if (agreeInfoMailSwitch == null) {
        break missingId;
      }

      id = R.id.agreeInfoMailTextView;
      MaterialTextView agreeInfoMailText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.agreeInfoMailTextView);
      if (agreeInfoMailText == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.continueButton);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dateOfBirthEditText;
      // The cast throws ClassCastException if the view with this id is some other kind of view. A
      // missing view gives null instead and takes the break.
      TextInputEditText dateOfBirthEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.dateOfBirthEditText);
      if (dateOfBirthEditText == null) {
        break missingId;
      }

      id = R.id.dateOfBirthTextInputLayout;
      TextInputLayout dateOfBirthLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.dateOfBirthTextInputLayout);
      if (dateOfBirthLayout == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      KeyboardEditText emailEditText = (KeyboardEditText) ViewBindings.findChildViewById(rootView, R.id.emailEditText);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.emailInputLayout);
      if (emailLayout == null) {
        break missingId;
      }

      // endGuideline and startGuideline must be present for bind to succeed, yet neither is passed
      // to the constructor.
      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.endGuideline);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      KeyboardEditText firstNameEditText = (KeyboardEditText) ViewBindings.findChildViewById(rootView, R.id.firstNameEditText);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameTextInputLayout;
      TextInputLayout firstNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.firstNameTextInputLayout);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      KeyboardEditText lastNameEditText = (KeyboardEditText) ViewBindings.findChildViewById(rootView, R.id.lastNameEditText);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameInputLayout;
      TextInputLayout lastNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.lastNameInputLayout);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.lastNamePrefixEditText;
      KeyboardEditText lastNamePrefixEditText = (KeyboardEditText) ViewBindings.findChildViewById(rootView, R.id.lastNamePrefixEditText);
      if (lastNamePrefixEditText == null) {
        break missingId;
      }

      id = R.id.lastNamePrefixTextInputLayout;
      TextInputLayout lastNamePrefixLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.lastNamePrefixTextInputLayout);
      if (lastNamePrefixLayout == null) {
        break missingId;
      }

      // The loading indicator, notification bar and page header are looked up under the same ids,
      // R.id.loadingIndicator, R.id.notificationBar and R.id.pageHeader, that PinCodeBinding uses.
      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.loadingIndicator);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.notificationBar;
      NotificationBar notificationBar = (NotificationBar) ViewBindings.findChildViewById(rootView, R.id.notificationBar);
      if (notificationBar == null) {
        break missingId;
      }

      id = R.id.pageHeader;
      CurvyPageHeader pageHeader = (CurvyPageHeader) ViewBindings.findChildViewById(rootView, R.id.pageHeader);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      KeyboardEditText phoneNumberEditText = (KeyboardEditText) ViewBindings.findChildViewById(rootView, R.id.phoneNumberEditText);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberInputLayout;
      TextInputLayout phoneNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.phoneNumberInputLayout);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.startGuideline);
      if (startGuideline == null) {
        break missingId;
      }

      // The root is cast only after all twenty lookups pass, so a wrong root type shows up as
      // ClassCastException and never as a missing id.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      // The arguments are passed by position and must line up with the constructor's parameters.
      // The two guidelines are left out.
      return new RegistrationFormBinding(rootView2, agreeInfoMailSwitch,
          agreeInfoMailText, continueButton, dateOfBirthEditText, dateOfBirthLayout, emailEditText,
          emailLayout, firstNameEditText, firstNameLayout, lastNameEditText, lastNameLayout,
          lastNamePrefixEditText, lastNamePrefixLayout, loadingIndicator, notificationBar,
          pageHeader, phoneNumberEditText, phoneNumberLayout);
    }
    // If phoneNumberInputLayout is the first absent view, id holds R.id.phoneNumberInputLayout and
    // the message ends with :id/phoneNumberInputLayout. Every view looked up before it was found,
    // and the startGuideline check never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
