/*
 * Binds the screen where a driver's name and email are entered. bind finds the included toolbar
 * first, then the twelve ids of BIND_IDS in order. The private constructor casts the array into
 * fields: the page header, notification bar and loading indicator, then four input layouts each
 * followed by its edit text, then the continue button. The first absent id ends bind with a
 * NullPointerException carrying its resource name, so no partial binding is ever returned.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.KeyboardEditText;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import databinding.ToolbarBinding;

/**
 * The details of a driver to invite (fragment_add_driver_details).
 */
public final class FragmentAddDriverDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextInputLayout firstNameTextInputLayout;

  @NonNull
  public final KeyboardEditText firstNameEditText;

  @NonNull
  public final TextInputLayout lastNamePrefixTextInputLayout;

  @NonNull
  public final KeyboardEditText lastNamePrefixEditText;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final KeyboardEditText lastNameEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final KeyboardEditText emailEditText;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Input layouts sit at indices 3, 5, 7 and 9, each with its edit text at the next index.
   * Swapping a pair of ids in BIND_IDS swaps which field gets which view and makes the casts here
   * fail.
   */
  private FragmentAddDriverDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pageHeader = (CurvyPageHeader) views[0];
    this.notificationBar = (NotificationBar) views[1];
    this.loadingIndicator = (CircularProgressIndicator) views[2];
    this.firstNameTextInputLayout = (TextInputLayout) views[3];
    this.firstNameEditText = (KeyboardEditText) views[4];
    this.lastNamePrefixTextInputLayout = (TextInputLayout) views[5];
    this.lastNamePrefixEditText = (KeyboardEditText) views[6];
    this.lastNameInputLayout = (TextInputLayout) views[7];
    this.lastNameEditText = (KeyboardEditText) views[8];
    this.emailInputLayout = (TextInputLayout) views[9];
    this.emailEditText = (KeyboardEditText) views[10];
    this.continueButton = (MaterialButton) views[11];
  }

  /**
   * This list must keep exactly the order of the casts in the constructor. The toolbar is not
   * listed because bind looks it up separately.
   */
  private static final int[] BIND_IDS = {
      R.id.pageHeader, R.id.notificationBar, R.id.loadingIndicator, R.id.firstNameTextInputLayout,
      R.id.firstNameEditText, R.id.lastNamePrefixTextInputLayout, R.id.lastNamePrefixEditText,
      R.id.lastNameInputLayout, R.id.lastNameEditText, R.id.emailInputLayout, R.id.emailEditText, R.id.continueButton
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDriverDetailsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        // id is stored before the lookup, so if this returns null, the throw below names this
        // entry and not the previous one.
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      // rootView itself is cast to ConstraintLayout, so bind must be given the layout's root, not
      // a parent or child of it.
      return new FragmentAddDriverDetailsBinding((ConstraintLayout) rootView, views, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
