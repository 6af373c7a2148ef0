/*
 * Gives typed access to the twelve views of the logged-in menu layout. bind looks up each id in
 * turn into a typed local, stops at the first missing one, and reports it through a
 * NullPointerException built from that id's resource name. Otherwise it passes the root and all
 * twelve views, in order, to the private constructor. getRoot returns the ScrollView root.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.google.android.material.button.MaterialButton;

/**
 * The drawer content for a logged-in user (layout_menu_logged_in).
 */
public final class LayoutMenuLoggedInBinding implements ViewBinding {
  /**
   * This is the layout's root, typed as a ScrollView; the cast in bind depends on the layout
   * keeping that root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton bookButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialButton emailButton;

  @NonNull
  public final MaterialButton faqButton;

  @NonNull
  public final MaterialButton phoneButton;

  @NonNull
  public final MaterialButton roadTripsButton;

  @NonNull
  public final TextView supportSubtitle;

  @NonNull
  public final TextView supportTitle;

  @NonNull
  public final TextView termsAndConditionsText;

  @NonNull
  public final MaterialButton tripHistoryButton;

  @NonNull
  public final MaterialButton upcomingBookingsButton;

  @NonNull
  public final TextView versionText;

  /**
   * Arguments are matched only by position. Seven are MaterialButtons and four are TextViews, so
   * two of the same type passed in swapped order would compile and bind each field to the other's
   * view.
   */
  private LayoutMenuLoggedInBinding(@NonNull ScrollView rootView, @NonNull MaterialButton bookButton, @NonNull ImageView closeButton, @NonNull MaterialButton emailButton, @NonNull MaterialButton faqButton, @NonNull MaterialButton phoneButton, @NonNull MaterialButton roadTripsButton, @NonNull TextView supportSubtitle, @NonNull TextView supportTitle, @NonNull TextView termsAndConditionsText, @NonNull MaterialButton tripHistoryButton, @NonNull MaterialButton upcomingBookingsButton, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.bookButton = bookButton;
    this.closeButton = closeButton;
    this.emailButton = emailButton;
    this.faqButton = faqButton;
    this.phoneButton = phoneButton;
    this.roadTripsButton = roadTripsButton;
    this.supportSubtitle = supportSubtitle;
    this.supportTitle = supportTitle;
    this.termsAndConditionsText = termsAndConditionsText;
    this.tripHistoryButton = tripHistoryButton;
    this.upcomingBookingsButton = upcomingBookingsButton;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuLoggedInBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // The block is left only by break, since success returns inside it. The code after it thus
    // always sees id set to the lookup that failed.
    missingId: {
      // Lookups run in the order written here, so when several views are missing, the earliest in
      // this order (bookButton first) is the one reported.
      id = R.id.bookButton;
      MaterialButton bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // The result is cast to ImageView on assignment, so a view of another type under this id
      // throws ClassCastException rather than giving null.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.emailButton;
      MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.faqButton;
      MaterialButton faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.phoneButton;
      MaterialButton phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.roadTripsButton;
      MaterialButton roadTripsButton = ViewBindings.findChildViewById(rootView, id);
      if (roadTripsButton == null) {
        break missingId;
      }

      id = R.id.supportSubtitle;
      TextView supportSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (supportSubtitle == null) {
        break missingId;
      }

      id = R.id.supportTitle;
      TextView supportTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportTitle == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsText;
      TextView termsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      id = R.id.tripHistoryButton;
      MaterialButton tripHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (tripHistoryButton == null) {
        break missingId;
      }

      id = R.id.upcomingBookingsButton;
      MaterialButton upcomingBookingsButton = ViewBindings.findChildViewById(rootView, id);
      if (upcomingBookingsButton == null) {
        break missingId;
      }

      // versionText is the last lookup, so it is reported only when every view before it was
      // found.
      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new LayoutMenuLoggedInBinding((ScrollView) rootView, bookButton, closeButton, emailButton, faqButton, phoneButton, roadTripsButton, supportSubtitle, supportTitle, termsAndConditionsText, tripHistoryButton, upcomingBookingsButton, versionText);
    }
    // The failed id is turned into its full resource name for the message, so the error names the
    // view rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
