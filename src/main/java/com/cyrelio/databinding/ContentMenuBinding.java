/*
 * Binds the menu drawer: the logged-in panel as a nested binding, the navigation panel and a
 * progress indicator. bind checks the logged-in layout first and binds it at once, then looks up
 * nav_view and the indicator. The first missing id is named in the thrown exception. The root
 * drawer is stored twice, once for getRoot and once as the public drawerLayout field.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The main menu (content_menu): the drawer (also as drawerLayout), its panel navView with the logged-in
 * content, and the progress indicator over the menu's nav host.
 */
public final class ContentMenuBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView, since both come from casting the one root in bind; this field
   * lets callers use the drawer by name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LayoutMenuLoggedInBinding loggedInLayout;

  @NonNull
  public final FrameLayout navView;

  @NonNull
  public final CircularProgressIndicator progressCircularMenu;

  private ContentMenuBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull LayoutMenuLoggedInBinding loggedInLayout, @NonNull FrameLayout navView, @NonNull CircularProgressIndicator progressCircularMenu) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.loggedInLayout = loggedInLayout;
    this.navView = navView;
    this.progressCircularMenu = progressCircularMenu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMenuBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      // This lookup comes first, so a layout missing both this panel and nav_view reports
      // logged_in_layout.
      id = R.id.logged_in_layout;
      View loggedInLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (loggedInLayoutRoot == null) {
        break missingId;
      }
      // The nested binding is made before nav_view is checked, so it runs even when a later lookup
      // fails and bind then throws.
      LayoutMenuLoggedInBinding loggedInLayout = LayoutMenuLoggedInBinding.bind(loggedInLayoutRoot);

      id = R.id.nav_view;
      FrameLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.progress_circular_menu;
      CircularProgressIndicator progressCircularMenu = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularMenu == null) {
        break missingId;
      }

      // The root is cast to DrawerLayout for both the root and drawerLayout. A root of another
      // type throws ClassCastException at the first cast.
      return new ContentMenuBinding((DrawerLayout) rootView, (DrawerLayout) rootView, loggedInLayout, navView, progressCircularMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
