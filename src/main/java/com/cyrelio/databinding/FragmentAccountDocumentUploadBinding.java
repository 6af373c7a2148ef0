/*
 * Binds fragment_account_document_upload, rooted at a ConstraintLayout, to a toolbar sub-binding
 * and ten views. These are text inputs with their layouts, a MaterialAutoCompleteTextView, an
 * upload button, a notification bar, a header and a loading indicator. bind finds the toolbar,
 * then walks BIND_IDS in order into a views array, which the constructor casts by index. It throws
 * a NullPointerException naming the first id that is absent, so a returned binding has every view
 * field set.
 */
package com.cyrelio.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import databinding.ToolbarBinding;

/**
 * Sending a document (fragment_account_document_upload).
 */
public final class FragmentAccountDocumentUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final TextInputLayout documentNameInputLayout;

  @NonNull
  public final TextInputEditText documentNameEditText;

  @NonNull
  public final TextInputLayout documentTypeTextInputLayout;

  /**
   * Typed as MaterialAutoCompleteTextView rather than an edit text, so the view under this id must
   * be one, or the cast in the constructor throws.
   */
  @NonNull
  public final MaterialAutoCompleteTextView documentTypeTextView;

  @NonNull
  public final TextInputLayout documentDescriptionTextInputLayout;

  @NonNull
  public final TextInputEditText documentDescriptionTextView;

  @NonNull
  public final MaterialButton uploadButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * The indices follow BIND_IDS, from notificationBar at 0 to loadingIndicator at 9. Reordering
   * BIND_IDS needs the same change here, or the casts fail or bind the wrong view.
   */
  private FragmentAccountDocumentUploadBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationBar = (NotificationBar) views[0];
    this.pageHeader = (CurvyPageHeader) views[1];
    this.documentNameInputLayout = (TextInputLayout) views[2];
    this.documentNameEditText = (TextInputEditText) views[3];
    this.documentTypeTextInputLayout = (TextInputLayout) views[4];
    this.documentTypeTextView = (MaterialAutoCompleteTextView) views[5];
    this.documentDescriptionTextInputLayout = (TextInputLayout) views[6];
    this.documentDescriptionTextView = (TextInputEditText) views[7];
    this.uploadButton = (MaterialButton) views[8];
    this.loadingIndicator = (CircularProgressIndicator) views[9];
  }

  /**
   * The order of these ten ids sets both the constructor's indices and which missing id is
   * reported first.
   */
  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.pageHeader, R.id.documentNameInputLayout, R.id.documentNameEditText, R.id.documentTypeTextInputLayout, R.id.documentTypeTextView, R.id.documentDescriptionTextInputLayout, R.id.documentDescriptionTextView, R.id.uploadButton, R.id.loadingIndicator
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDocumentUploadBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // Toolbar wrapping happens before the other lookups, so a missing toolbar is reported even
      // if other ids are also absent.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        // A null stops the loop and later ids are not looked up. Fixing one missing id can then
        // expose the next one on the following run.
        if (views[i] == null) {
          break missingId;
        }
      }

      return new FragmentAccountDocumentUploadBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // Runs only after a break. id still names the failed lookup and is resolved to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
