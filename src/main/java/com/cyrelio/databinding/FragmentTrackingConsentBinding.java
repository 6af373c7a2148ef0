/*
 * Binds the tracking consent layout: bind looks up continueButton, subtitle and title in that
 * order and hands them with the root to the constructor. The first missing view stops binding with
 * a NullPointerException naming its id.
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

/**
 * The tracking consent primer (fragment_tracking_consent).
 */
public final class FragmentTrackingConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentTrackingConsentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton continueButton, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackingConsentBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // On a null lookup the break skips the return. For example, with both subtitle and title
    // missing, id stops at R.id.subtitle and that is the name reported.
    missingId: {
      id = R.id.continueButton;
      // The assignment's type fixes the cast, so a view under this id that is not a MaterialButton
      // throws ClassCastException.
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentTrackingConsentBinding((ConstraintLayout) rootView, continueButton, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
