/*
 * Binds the explore_map_list_fragment tree, whose root must be a DrawerLayout, to a toolbar
 * sub-binding and ten typed views. bind first finds the toolbar and wraps it with
 * ToolbarBinding.bind. It then walks BIND_IDS in order into a views array, which the constructor
 * casts by index. The first id that finds nothing stops the search and is reported by resource
 * name in a NullPointerException. Its only factory is bind, so callers pass in a view inflated
 * elsewhere.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.google.android.material.button.MaterialButton;
import databinding.ToolbarBinding;

/**
 * Exploring cars without an account (explore_map_list_fragment): the drawer (also as drawerLayout) around the
 * app bar and the map list's container, and the drawer's log-in, sign-up and support entries.
 */
public final class ExploreMapListFragmentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView, set from it in the constructor. No lookup of its own is done for
   * it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final TextView supportTitleTextView;

  @NonNull
  public final TextView supportSubtitle;

  @NonNull
  public final MaterialButton faqButton;

  @NonNull
  public final MaterialButton emailButton;

  @NonNull
  public final MaterialButton phoneButton;

  @NonNull
  public final TextView termsAndConditionsTextView;

  @NonNull
  public final TextView versionTextView;

  /**
   * Indices 0 to 9 follow BIND_IDS exactly, so views[9] is the versionTextView. Moving an id in
   * BIND_IDS without moving its cast either throws ClassCastException or, between two
   * MaterialButtons, silently wires the wrong button.
   */
  private ExploreMapListFragmentBinding(@NonNull DrawerLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.drawerLayout = rootView;
    this.toolbar = toolbar;
    this.closeButton = (ImageView) views[0];
    this.loginButton = (MaterialButton) views[1];
    this.signUpButton = (MaterialButton) views[2];
    this.supportTitleTextView = (TextView) views[3];
    this.supportSubtitle = (TextView) views[4];
    this.faqButton = (MaterialButton) views[5];
    this.emailButton = (MaterialButton) views[6];
    this.phoneButton = (MaterialButton) views[7];
    this.termsAndConditionsTextView = (TextView) views[8];
    this.versionTextView = (TextView) views[9];
  }

  /**
   * Ten ids, checked in this order after the toolbar. If both closeButton and phoneButton are
   * absent, only closeButton is reported, because the loop stops at the first null.
   */
  private static final int[] BIND_IDS = {
      R.id.closeButton, R.id.loginButton, R.id.signUpButton, R.id.supportTitleTextView, R.id.supportSubtitle,
      R.id.faqButton, R.id.emailButton, R.id.phoneButton, R.id.termsAndConditionsTextView, R.id.versionTextView
  };

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreMapListFragmentBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      // The toolbar is resolved before BIND_IDS, so a missing toolbar is reported ahead of any
      // other missing view.
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when every lookup returned non-null. The cast needs the root passed in to be
      // a DrawerLayout.
      return new ExploreMapListFragmentBinding((DrawerLayout) rootView, views, toolbar);
    }
    // Runs only after a break, when id still holds the id whose lookup failed. getResourceName
    // gives that id as a name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
