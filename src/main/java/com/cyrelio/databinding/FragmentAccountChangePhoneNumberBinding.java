/*
 * Binds fragment_account_change_phone_number, whose root must be a ConstraintLayout, to a toolbar
 * sub-binding and seven typed views. bind looks up the toolbar, then the seven ids of BIND_IDS in
 * order. It stops at the first that finds nothing and throws a NullPointerException naming it.
 * Otherwise the constructor casts the views array by index, so a binding exists only when every
 * view was found.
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
import databinding.ToolbarBinding;

/**
 * Changing the phone number (fragment_account_change_phone_number).
 */
public final class FragmentAccountChangePhoneNumberBinding implements ViewBinding {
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
  public final TextView step1DescriptionTextView;

  @NonNull
  public final TextView step2DescriptionTextView;

  @NonNull
  public final TextView step3DescriptionTextView;

  @NonNull
  public final MaterialButton changePhoneNumberButton;

  /**
   * views[i] was found for BIND_IDS[i], so these seven casts must keep that order. The three step
   * TextViews share one type, so swapping their ids would pass the casts and silently swap which
   * text each field edits.
   */
  private FragmentAccountChangePhoneNumberBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pageHeader = (CurvyPageHeader) views[0];
    this.notificationBar = (NotificationBar) views[1];
    this.loadingIndicator = (CircularProgressIndicator) views[2];
    this.step1DescriptionTextView = (TextView) views[3];
    this.step2DescriptionTextView = (TextView) views[4];
    this.step3DescriptionTextView = (TextView) views[5];
    this.changePhoneNumberButton = (MaterialButton) views[6];
  }

  private static final int[] BIND_IDS = {
      R.id.pageHeader, R.id.notificationBar, R.id.loadingIndicator, R.id.step1DescriptionTextView,
      R.id.step2DescriptionTextView, R.id.step3DescriptionTextView, R.id.changePhoneNumberButton
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns only when the toolbar and all seven ids resolve. On a missing one, id is left holding
   * that id for the error message after the block.
   */
  @NonNull
  public static FragmentAccountChangePhoneNumberBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with break. The
    // success path leaves the block only through return.
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        // id is written before each lookup, so a break leaves the failing id in it.
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      return new FragmentAccountChangePhoneNumberBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
