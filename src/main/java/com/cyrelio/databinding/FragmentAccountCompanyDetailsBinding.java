/*
 * Binds fragment_account_company_details, rooted at a ConstraintLayout, to a toolbar sub-binding
 * and fifteen typed views: text views, input layouts with their edit texts, and a save button.
 * bind finds the toolbar first, then each id in BIND_IDS in order into a views array, which the
 * constructor casts by index. The first id that resolves to nothing ends the search and becomes a
 * NullPointerException carrying its resource name. No binding is built from a partial set of
 * views.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import databinding.ToolbarBinding;

/**
 * The company address (fragment_account_company_details).
 */
public final class FragmentAccountCompanyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final TextView countryTitleTextView;

  @NonNull
  public final TextView countryTextView;

  /**
   * Each address input comes as a TextInputLayout and a TextInputEditText under separate ids. Both
   * must exist in the layout, or bind fails.
   */
  @NonNull
  public final TextInputLayout streetTextInputLayout;

  @NonNull
  public final TextInputEditText streetEditText;

  @NonNull
  public final TextInputLayout houseNumberTextInputLayout;

  @NonNull
  public final TextInputEditText houseNumberEditText;

  @NonNull
  public final TextInputLayout postcodeTextInputLayout;

  @NonNull
  public final TextInputEditText postcodeEditText;

  @NonNull
  public final TextInputLayout cityTextInputLayout;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Positions 6 to 13 alternate layout and edit text for street, house number, postcode and city.
   * views[14] is the save button, the last of the fifteen entries.
   */
  private FragmentAccountCompanyDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pageHeader = (CurvyPageHeader) views[0];
    this.notificationBar = (NotificationBar) views[1];
    this.loadingIndicator = (CircularProgressIndicator) views[2];
    this.companyNameTextView = (TextView) views[3];
    this.countryTitleTextView = (TextView) views[4];
    this.countryTextView = (TextView) views[5];
    this.streetTextInputLayout = (TextInputLayout) views[6];
    this.streetEditText = (TextInputEditText) views[7];
    this.houseNumberTextInputLayout = (TextInputLayout) views[8];
    this.houseNumberEditText = (TextInputEditText) views[9];
    this.postcodeTextInputLayout = (TextInputLayout) views[10];
    this.postcodeEditText = (TextInputEditText) views[11];
    this.cityTextInputLayout = (TextInputLayout) views[12];
    this.cityEditText = (TextInputEditText) views[13];
    this.saveButton = (MaterialButton) views[14];
  }

  /**
   * This order fixes the views indices and the order in which missing ids are found. With both
   * postcodeEditText and saveButton missing, only postcodeEditText is reported.
   */
  private static final int[] BIND_IDS = {
      R.id.pageHeader, R.id.notificationBar, R.id.loadingIndicator, R.id.companyNameTextView,
      R.id.countryTitleTextView, R.id.countryTextView, R.id.streetTextInputLayout, R.id.streetEditText,
      R.id.houseNumberTextInputLayout, R.id.houseNumberEditText, R.id.postcodeTextInputLayout, R.id.postcodeEditText,
      R.id.cityTextInputLayout, R.id.cityEditText, R.id.saveButton
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCompanyDetailsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // The toolbar view is wrapped before BIND_IDS is searched, so ToolbarBinding.bind runs even
      // when a later id is absent and the method then throws.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      // The root cast needs a ConstraintLayout. Any other root type fails here with
      // ClassCastException, after all lookups have passed.
      return new FragmentAccountCompanyDetailsBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // id holds the id of the failed lookup. getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
