/*
 * Binds the existing-damage dialog layout, whose root is a LinearLayout and which has no toolbar.
 * bind looks up each of the six ids in BIND_IDS under the root. The constructor casts them by
 * position into the photo, fallback image, loading indicator, text and close button fields. The
 * first id not found ends bind with a NullPointerException naming it.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * One damage the car already has: its kinds and its photo (ExistingCarDamageDialogFragment).
 */
public final class FragmentExistingCarDamageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final ImageView photoNotAvailableImageView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * views[0] is photoImageView and views[5] is closeButton, following BIND_IDS; the two lists must
   * change together.
   */
  private FragmentExistingCarDamageBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.photoImageView = (ImageView) views[0];
    this.photoNotAvailableImageView = (ImageView) views[1];
    this.loadingIndicator = (CircularProgressIndicator) views[2];
    this.titleTextView = (TextView) views[3];
    this.subtitleTextView = (TextView) views[4];
    this.closeButton = (MaterialButton) views[5];
  }

  private static final int[] BIND_IDS = {
      R.id.photoImageView, R.id.photoNotAvailableImageView, R.id.loadingIndicator, R.id.titleTextView,
      R.id.subtitleTextView, R.id.closeButton
  };

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExistingCarDamageBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // Unlike the other bindings here, the loop is the only lookup, so every break comes from it
    // with id just set from BIND_IDS.
    missingId: {
      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      // Throws ClassCastException when the root handed in is not a LinearLayout.
      return new FragmentExistingCarDamageBinding((LinearLayout) rootView, views);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
