/*
 * Binds the no-shows settings layout: the nested toolbar, a notice bar, the page header, a setting
 * text and switch, and the time field as both its TextInputLayout and its TextInputEditText. bind
 * resolves the toolbar, then the six ids of BIND_IDS in order, and the constructor casts each slot
 * by position. The first id not found is reported by name in a NullPointerException, and no
 * binding is made.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import databinding.ToolbarBinding;

/**
 * Cancelling no-shows of the exclusive fleet (fragment_fleet_manager_no_shows).
 */
public final class FragmentFleetManagerNoShowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final SwitchMaterial settingSwitch;

  /**
   * The input layout and its edit text are kept as two fields with separate ids, so both must be
   * present for bind to succeed.
   */
  @NonNull
  public final TextInputLayout noShowTimeTextInputLayout;

  @NonNull
  public final TextInputEditText noShowTimeEditText;

  /**
   * views[4] is the input layout and views[5] its edit text, matching BIND_IDS; swapping them in
   * only one list would fail the casts.
   */
  private FragmentFleetManagerNoShowsBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationBar = (NotificationBar) views[0];
    this.pageHeader = (CurvyPageHeader) views[1];
    this.settingText = (TextView) views[2];
    this.settingSwitch = (SwitchMaterial) views[3];
    this.noShowTimeTextInputLayout = (TextInputLayout) views[4];
    this.noShowTimeEditText = (TextInputEditText) views[5];
  }

  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.pageHeader, R.id.settingText, R.id.settingSwitch, R.id.noShowTimeTextInputLayout, R.id.noShowTimeEditText
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFleetManagerNoShowsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // A break skips the return; id then names the toolbar or the BIND_IDS entry whose lookup came
    // back null.
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      // With six ids, a null at i = 3 (settingSwitch) ends the loop there and reports
      // settingSwitch, leaving slots 4 and 5 unset.
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      return new FragmentFleetManagerNoShowsBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // Resolves the int id to a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
