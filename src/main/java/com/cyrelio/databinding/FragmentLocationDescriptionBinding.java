/*
 * Binds the location description layout in the same way: first the toolbar include, then the eight
 * ids of BIND_IDS in order, into an array that the constructor unpacks by index. Lookups stop at
 * the first missing id, and its resource name goes into the NullPointerException thrown at the
 * end.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import databinding.ToolbarBinding;

/** Where the car stands (fragment_location_description): the app bar, the notification bar, the map's overlay, the location
 * button and loading indicator, and the scrolled description with its header and close button. */
public final class FragmentLocationDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final View mapOverlay;

  @NonNull
  public final ImageView locationButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView locationDescriptionHeader;

  @NonNull
  public final TextView locationDescription;

  @NonNull
  public final ImageView closeButton;

  /**
   * Each cast relies on the layout giving that id a view of the field's type. mapOverlay accepts
   * any View, so its cast never fails.
   */
  private FragmentLocationDescriptionBinding(@NonNull LinearLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationBar = (NotificationBar) views[0];
    this.mapOverlay = (View) views[1];
    this.locationButton = (ImageView) views[2];
    this.loadingIndicator = (CircularProgressIndicator) views[3];
    this.scrollView = (ScrollView) views[4];
    this.locationDescriptionHeader = (TextView) views[5];
    this.locationDescription = (TextView) views[6];
    this.closeButton = (ImageView) views[7];
  }

  /**
   * Eight ids, matching indices 0 to 7 in the constructor. An id added here without a constructor
   * line would still be looked up and required, but never stored.
   */
  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.mapOverlay, R.id.locationButton, R.id.loadingIndicator, R.id.scrollView,
      R.id.locationDescriptionHeader, R.id.locationDescription, R.id.closeButton
  };

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationDescriptionBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      // A missing toolbar stops binding before any of BIND_IDS is searched, so the message names
      // toolbar even if other views are missing too.
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new FragmentLocationDescriptionBinding((LinearLayout) rootView, views, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
