/*
 * Binds fragment_account_personal_details, rooted at a ConstraintLayout, to two sub-bindings and
 * twenty-five views: text views, an address container, input layouts with edit texts, and a save
 * button. bind looks up and wraps the toolbar and then curvyHeader itself, in that order, before
 * walking BIND_IDS. This differs from FragmentActivatedFeaturesBinding, which wraps curvyHeader in
 * its constructor. The constructor takes both sub-bindings ready-made and casts the views array by
 * index. The first missing id, in that lookup order, is named in a NullPointerException.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.TitleSubtitleBinding;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import databinding.ToolbarBinding;

/**
 * Personal details and the private address (fragment_account_personal_details).
 */
public final class FragmentAccountPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Built in bind from the view under R.id.curvyHeader, not from the views array, which is why
   * curvyHeader is absent from BIND_IDS.
   */
  @NonNull
  public final TitleSubtitleBinding curvyHeader;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextView nameTitleTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView emailTitleTextView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView changeEmailTextView;

  @NonNull
  public final TextView phoneNumberTitleTextView;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final TextView changePhoneNumberTextView;

  /**
   * Bound as a plain LinearLayout. The country and address inputs after it in BIND_IDS are looked
   * up by their own ids, not through this field.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView countryTitleTextView;

  @NonNull
  public final TextView countryTextView;

  @NonNull
  public final TextInputLayout postcodeTextInputLayout;

  @NonNull
  public final TextInputEditText postcodeEditText;

  @NonNull
  public final TextInputLayout houseNumberTextInputLayout;

  @NonNull
  public final TextInputEditText houseNumberEditText;

  /**
   * The house number addition has its own input pair at indices 18 and 19, between house number
   * and street.
   */
  @NonNull
  public final TextInputLayout houseNumberAdditionTextInputLayout;

  @NonNull
  public final TextInputEditText houseNumberAdditionEditText;

  @NonNull
  public final TextInputLayout streetTextInputLayout;

  @NonNull
  public final TextInputEditText streetEditText;

  @NonNull
  public final TextInputLayout cityTextInputLayout;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Takes both sub-bindings as arguments. Indices 0 to 24 match BIND_IDS, so views[10] is the
   * address LinearLayout and views[24] the save button. Many neighbours share the TextView or
   * TextInputEditText type, so a mismatched reorder passes the casts and binds the wrong view
   * without error.
   */
  private FragmentAccountPersonalDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar, @NonNull TitleSubtitleBinding curvyHeader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.curvyHeader = curvyHeader;
    this.notificationBar = (NotificationBar) views[0];
    this.loadingIndicator = (CircularProgressIndicator) views[1];
    this.nameTitleTextView = (TextView) views[2];
    this.nameTextView = (TextView) views[3];
    this.emailTitleTextView = (TextView) views[4];
    this.emailTextView = (TextView) views[5];
    this.changeEmailTextView = (TextView) views[6];
    this.phoneNumberTitleTextView = (TextView) views[7];
    this.phoneNumberTextView = (TextView) views[8];
    this.changePhoneNumberTextView = (TextView) views[9];
    this.addressLayout = (LinearLayout) views[10];
    this.addressTitle = (TextView) views[11];
    this.countryTitleTextView = (TextView) views[12];
    this.countryTextView = (TextView) views[13];
    this.postcodeTextInputLayout = (TextInputLayout) views[14];
    this.postcodeEditText = (TextInputEditText) views[15];
    this.houseNumberTextInputLayout = (TextInputLayout) views[16];
    this.houseNumberEditText = (TextInputEditText) views[17];
    this.houseNumberAdditionTextInputLayout = (TextInputLayout) views[18];
    this.houseNumberAdditionEditText = (TextInputEditText) views[19];
    this.streetTextInputLayout = (TextInputLayout) views[20];
    this.streetEditText = (TextInputEditText) views[21];
    this.cityTextInputLayout = (TextInputLayout) views[22];
    this.cityEditText = (TextInputEditText) views[23];
    this.saveButton = (MaterialButton) views[24];
  }

  /**
   * Twenty-five ids. With toolbar and curvyHeader, this makes twenty-seven lookups in one bind
   * call, all of which must succeed.
   */
  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.loadingIndicator, R.id.nameTitleTextView, R.id.nameTextView,
      R.id.emailTitleTextView, R.id.emailTextView, R.id.changeEmailTextView, R.id.phoneNumberTitleTextView,
      R.id.phoneNumberTextView, R.id.changePhoneNumberTextView, R.id.addressLayout, R.id.addressTitle,
      R.id.countryTitleTextView, R.id.countryTextView, R.id.postcodeTextInputLayout, R.id.postcodeEditText,
      R.id.houseNumberTextInputLayout, R.id.houseNumberEditText, R.id.houseNumberAdditionTextInputLayout,
      R.id.houseNumberAdditionEditText, R.id.streetTextInputLayout, R.id.streetEditText, R.id.cityTextInputLayout,
      R.id.cityEditText, R.id.saveButton
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountPersonalDetailsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // The toolbar sub-binding is built before curvyHeader is even looked up, so it exists
      // briefly even when bind goes on to throw.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      // curvyHeader is looked up after the toolbar and before the list, so a missing curvyHeader
      // is reported ahead of any BIND_IDS id. Setting id first keeps the error message pointing at
      // it.
      id = R.id.curvyHeader;
      View curvyHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (curvyHeaderRoot == null) {
        break missingId;
      }
      // Wrapped here, before the list search, so its sub-binding is built even if a later id then
      // fails.
      TitleSubtitleBinding curvyHeader = TitleSubtitleBinding.bind(curvyHeaderRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          // The first null ends the whole search. For example, with streetEditText absent, the
          // loop stops at i = 21 and cityEditText is never looked up.
          break missingId;
        }
      }

      // Both sub-bindings are passed in. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new FragmentAccountPersonalDetailsBinding((ConstraintLayout) rootView, views, toolbar, curvyHeader);
    }
    // Reached only by a break from one of the three failure points. id names whichever lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
