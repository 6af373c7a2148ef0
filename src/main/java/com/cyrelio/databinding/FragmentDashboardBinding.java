/*
 * Holds typed references to the dashboard layout's views, so the fragment can reach them without
 * its own lookups. bind is the only way to build it. It first finds and binds the nested toolbar,
 * then looks up each id of BIND_IDS in turn under the given root. It hands the filled array to the
 * private constructor, which casts each slot to its field's type. The first id that cannot be
 * found stops the lookups and is raised as a NullPointerException naming that id.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import databinding.ToolbarBinding;

/**
 * The dashboard (fragment_dashboard): its app bar, the notice bars, the next booking's card, and the
 * bottom sheet with the nearby cars.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * The view that bind was called with, cast to CoordinatorLayout there and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from the view with id toolbar before any other lookup; it is a binding of its own, not a
   * view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar errorNotificationBar;

  @NonNull
  public final NotificationBar accountNotificationBar;

  @NonNull
  public final NotificationBar driversLicenseNotificationBar;

  @NonNull
  public final NotificationBar verificationNotificationBar;

  @NonNull
  public final NotificationBar bookingNotificationBar;

  @NonNull
  public final TextView greetingText;

  @NonNull
  public final MaterialCardView upcomingBookingCard;

  @NonNull
  public final TextView upcomingBookingTitleText;

  @NonNull
  public final TextView upcomingBookingCarText;

  @NonNull
  public final TextView upcomingBookingAddressText;

  @NonNull
  public final TextView upcomingBookingTimeText;

  @NonNull
  public final MaterialButton startRideButton;

  @NonNull
  public final MaterialButton allBookingsButton;

  @NonNull
  public final MaterialButton findCarButton;

  /**
   * Kept as a plain View: it is the only slot the constructor stores without a cast.
   */
  @NonNull
  public final View peekPlaceholder;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FrameLayout bottomSheetHeader;

  @NonNull
  public final TextView nearbyCarsTitleText;

  @NonNull
  public final CircularProgressIndicator carsLoadingIndicator;

  @NonNull
  public final RecyclerView carsRecyclerView;

  /**
   * Each index is tied to the position of its id in BIND_IDS: with twenty ids, views[0] is
   * errorNotificationBar and views[19] is carsRecyclerView. Moving an id in BIND_IDS without
   * moving the matching line here puts a view in the wrong field or fails with ClassCastException.
   */
  private FragmentDashboardBinding(@NonNull CoordinatorLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.errorNotificationBar = (NotificationBar) views[0];
    this.accountNotificationBar = (NotificationBar) views[1];
    this.driversLicenseNotificationBar = (NotificationBar) views[2];
    this.verificationNotificationBar = (NotificationBar) views[3];
    this.bookingNotificationBar = (NotificationBar) views[4];
    this.greetingText = (TextView) views[5];
    this.upcomingBookingCard = (MaterialCardView) views[6];
    this.upcomingBookingTitleText = (TextView) views[7];
    this.upcomingBookingCarText = (TextView) views[8];
    this.upcomingBookingAddressText = (TextView) views[9];
    this.upcomingBookingTimeText = (TextView) views[10];
    this.startRideButton = (MaterialButton) views[11];
    this.allBookingsButton = (MaterialButton) views[12];
    this.findCarButton = (MaterialButton) views[13];
    this.peekPlaceholder = views[14];
    this.bottomSheet = (LinearLayout) views[15];
    this.bottomSheetHeader = (FrameLayout) views[16];
    this.nearbyCarsTitleText = (TextView) views[17];
    this.carsLoadingIndicator = (CircularProgressIndicator) views[18];
    this.carsRecyclerView = (RecyclerView) views[19];
  }

  /**
   * Sets the lookup order for bind and the slot order for the constructor; its length also sets
   * the size of the views array.
   */
  private static final int[] BIND_IDS = {
      R.id.errorNotificationBar, R.id.accountNotificationBar, R.id.driversLicenseNotificationBar,
      R.id.verificationNotificationBar, R.id.bookingNotificationBar, R.id.greetingText, R.id.upcomingBookingCard,
      R.id.upcomingBookingTitleText, R.id.upcomingBookingCarText, R.id.upcomingBookingAddressText,
      R.id.upcomingBookingTimeText, R.id.startRideButton, R.id.allBookingsButton, R.id.findCarButton,
      R.id.peekPlaceholder, R.id.bottomSheet, R.id.bottomSheetHeader, R.id.nearbyCarsTitleText,
      R.id.carsLoadingIndicator, R.id.carsRecyclerView
  };

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // Leaving this block by break skips the return and falls through to the throw below, with id
    // still set to the lookup that failed.
    missingId: {
      // Set before the lookup, so a failed toolbar lookup is reported under its own id.
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      // Lookups stop at the first null, so later slots stay empty and are never used, and only the
      // first missing id is reported; a missing toolbar is reported ahead of any view here.
      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      // The cast fails with ClassCastException if the root of the layout is not a
      // CoordinatorLayout.
      return new FragmentDashboardBinding((CoordinatorLayout) rootView, views, toolbar);
    }
    // getResourceName gives the id as package:type/entry; for example, a null lookup for
    // greetingText yields a message ending in id/greetingText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
