/*
 * Binds fragment_account_menu, rooted at a ConstraintLayout, to a toolbar sub-binding, two text
 * views and fourteen buttons. bind resolves the toolbar, then the sixteen ids of BIND_IDS in order
 * into a views array, which the constructor casts by index. The first id that finds nothing is
 * named in a NullPointerException, and no binding is made.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.google.android.material.button.MaterialButton;
import databinding.ToolbarBinding;

/**
 * The account menu (fragment_account_menu).
 */
public final class FragmentAccountMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * A TextView separate from userNameTextView, found under its own id. Nothing here derives one
   * text from the other.
   */
  @NonNull
  public final TextView userNameFirstLetterTextView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final MaterialButton accountDetailsButton;

  @NonNull
  public final MaterialButton favoriteCarsButton;

  @NonNull
  public final MaterialButton cardsButton;

  @NonNull
  public final MaterialButton driversLicenseButton;

  @NonNull
  public final MaterialButton driversButton;

  @NonNull
  public final MaterialButton fleetManagerButton;

  @NonNull
  public final MaterialButton vouchersButton;

  @NonNull
  public final MaterialButton subscriptionsButton;

  @NonNull
  public final MaterialButton deductableButton;

  @NonNull
  public final MaterialButton invoicesButton;

  @NonNull
  public final MaterialButton communicationSettingsButton;

  @NonNull
  public final MaterialButton customerSupportButton;

  @NonNull
  public final MaterialButton languageSettingsButton;

  @NonNull
  public final MaterialButton logoutButton;

  /**
   * views[0] and views[1] are the two TextViews, and views[2] to views[15] are the buttons in
   * BIND_IDS order. Fourteen casts are to MaterialButton, so a reorder among them throws nothing
   * and silently binds, for example, logoutButton to the view under languageSettingsButton.
   */
  private FragmentAccountMenuBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.userNameFirstLetterTextView = (TextView) views[0];
    this.userNameTextView = (TextView) views[1];
    this.accountDetailsButton = (MaterialButton) views[2];
    this.favoriteCarsButton = (MaterialButton) views[3];
    this.cardsButton = (MaterialButton) views[4];
    this.driversLicenseButton = (MaterialButton) views[5];
    this.driversButton = (MaterialButton) views[6];
    this.fleetManagerButton = (MaterialButton) views[7];
    this.vouchersButton = (MaterialButton) views[8];
    this.subscriptionsButton = (MaterialButton) views[9];
    this.deductableButton = (MaterialButton) views[10];
    this.invoicesButton = (MaterialButton) views[11];
    this.communicationSettingsButton = (MaterialButton) views[12];
    this.customerSupportButton = (MaterialButton) views[13];
    this.languageSettingsButton = (MaterialButton) views[14];
    this.logoutButton = (MaterialButton) views[15];
  }

  /**
   * Sixteen ids. The button ids must keep the same relative order as the casts from views[2]
   * onward.
   */
  private static final int[] BIND_IDS = {
      R.id.userNameFirstLetterTextView, R.id.userNameTextView, R.id.accountDetailsButton, R.id.favoriteCarsButton,
      R.id.cardsButton, R.id.driversLicenseButton, R.id.driversButton, R.id.fleetManagerButton, R.id.vouchersButton,
      R.id.subscriptionsButton, R.id.deductableButton, R.id.invoicesButton, R.id.communicationSettingsButton,
      R.id.customerSupportButton, R.id.languageSettingsButton, R.id.logoutButton
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Either returns a binding with every view field non-null or throws; there is no partial result.
   */
  @NonNull
  public static FragmentAccountMenuBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // The toolbar is looked up before the sixteen ids, so it is the first failure reported when
      // missing.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        // With, say, invoicesButton missing, the loop stops at i = 11, and the error names
        // invoicesButton even if later ids are missing too.
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      return new FragmentAccountMenuBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // id still holds the failing id here, because the break skips any later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
