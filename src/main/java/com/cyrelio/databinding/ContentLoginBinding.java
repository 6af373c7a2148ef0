/*
 * Binds the login container's progress indicator and its included toolbar. bind looks up the
 * indicator first, then the toolbar's root, and breaks to one shared error path that names
 * whichever id was assigned last. The toolbar root is turned into a nested ToolbarBinding before
 * the binding is built, so the toolbar field holds a binding rather than a view.
 */
package com.cyrelio.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import databinding.ToolbarBinding;

/**
 * The login container (content_login): its app bar and progress indicator.
 */
public final class ContentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressCircularLogin;

  @NonNull
  public final ToolbarBinding toolbar;

  private ContentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CircularProgressIndicator progressCircularLogin, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.progressCircularLogin = progressCircularLogin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // A break from either lookup skips the constructor, so no partly filled binding is created.
    missingId: {
      id = R.id.progress_circular_login;
      CircularProgressIndicator progressCircularLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularLogin == null) {
        break missingId;
      }

      // If the indicator was found but the toolbar is missing, id now holds R.id.toolbar, so the
      // message names the toolbar.
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // Reached only with a non-null root, so ToolbarBinding.bind is never given null here.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ContentLoginBinding((ConstraintLayout) rootView, progressCircularLogin, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
