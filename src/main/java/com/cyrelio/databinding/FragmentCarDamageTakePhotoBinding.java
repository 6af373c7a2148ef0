/*
 * Binds the damage photo screen's views to typed fields, covering the camera permission section,
 * the camera preview, the result image and two sets of controls. bind finds and binds the toolbar,
 * then looks up the sixteen ids of BIND_IDS in order and passes the resulting array to the private
 * constructor, which casts each entry by its index. A missing view ends the lookup and raises a
 * NullPointerException naming its id, so a returned binding has all sixteen view fields set.
 */
package com.cyrelio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import databinding.ToolbarBinding;

/**
 * A photo of the damage, taken with the camera or picked from the gallery
 * (CarDamageTakePhotoFragment).
 */
public final class FragmentCarDamageTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView smallDamageDescriptionTextView;

  @NonNull
  public final ConstraintLayout cameraPermissionSection;

  @NonNull
  public final TextView noCameraPermissionTitleTextView;

  @NonNull
  public final TextView noCameraPermissionMessageTextView;

  @NonNull
  public final MaterialButton requestCameraPermissionButton;

  /**
   * PreviewView is the CameraX preview class; this binding only holds the reference to it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView resultImageView;

  @NonNull
  public final LinearLayout takePhotoControlsSection;

  @NonNull
  public final MaterialButton photoLibraryButton;

  @NonNull
  public final MaterialButton takePhotoButton;

  @NonNull
  public final MaterialButton toggleTorchButton;

  @NonNull
  public final LinearLayout photoConfirmationControlsSection;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton retakePhotoButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NotificationBar notificationBar;

  /**
   * Indices run from 0 to 15 in BIND_IDS order: views[5] is cast to PreviewView and views[15] to
   * NotificationBar, so a reordered id list misassigns views or throws ClassCastException.
   */
  private FragmentCarDamageTakePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.smallDamageDescriptionTextView = (TextView) views[0];
    this.cameraPermissionSection = (ConstraintLayout) views[1];
    this.noCameraPermissionTitleTextView = (TextView) views[2];
    this.noCameraPermissionMessageTextView = (TextView) views[3];
    this.requestCameraPermissionButton = (MaterialButton) views[4];
    this.previewView = (PreviewView) views[5];
    this.resultImageView = (ImageView) views[6];
    this.takePhotoControlsSection = (LinearLayout) views[7];
    this.photoLibraryButton = (MaterialButton) views[8];
    this.takePhotoButton = (MaterialButton) views[9];
    this.toggleTorchButton = (MaterialButton) views[10];
    this.photoConfirmationControlsSection = (LinearLayout) views[11];
    this.confirmButton = (MaterialButton) views[12];
    this.retakePhotoButton = (MaterialButton) views[13];
    this.loadingIndicator = (CircularProgressIndicator) views[14];
    this.notificationBar = (NotificationBar) views[15];
  }

  /**
   * notificationBar is last here, so it is looked up after every other view, and its absence is
   * reported only when the fifteen ids before it were all found.
   */
  private static final int[] BIND_IDS = {
      R.id.smallDamageDescriptionTextView, R.id.cameraPermissionSection, R.id.noCameraPermissionTitleTextView,
      R.id.noCameraPermissionMessageTextView, R.id.requestCameraPermissionButton, R.id.previewView,
      R.id.resultImageView, R.id.takePhotoControlsSection, R.id.photoLibraryButton, R.id.takePhotoButton,
      R.id.toggleTorchButton, R.id.photoConfirmationControlsSection, R.id.confirmButton, R.id.retakePhotoButton,
      R.id.loadingIndicator, R.id.notificationBar
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarDamageTakePhotoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      // Sized from BIND_IDS, giving sixteen slots; a slot left null never reaches the constructor
      // because the loop breaks first.
      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        // id is assigned before the lookup so that, after a break, it still names the view that
        // was not found.
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      // rootView must be a ConstraintLayout; another root class fails here with
      // ClassCastException.
      return new FragmentCarDamageTakePhotoBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // getResourceName gives the package:type/entry form, so a missing preview view yields a
    // message ending in id/previewView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
