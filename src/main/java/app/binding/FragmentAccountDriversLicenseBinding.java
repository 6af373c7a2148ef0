/*
 * Binds the driver's licence screen to its inflated views. bind resolves the included toolbar into
 * a ToolbarBinding, then finds the eleven ids of BIND_IDS one by one and fills an array in that
 * order. The private constructor casts each slot to the type of its field. A missing id stops the
 * lookup at once and raises a NullPointerException naming it, so a returned binding always has
 * every field set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import databinding.ToolbarBinding;

/**
 * The driver's licence (fragment_account_drivers_license).
 */
public final class FragmentAccountDriversLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final TextView driversLicenseStatusTextView;

  @NonNull
  public final TextView alertTextView;

  @NonNull
  public final LinearLayout driversLicenseInformationSection;

  @NonNull
  public final TextView driversLicenseCountryTitleTextView;

  @NonNull
  public final TextView driversLicenseCountryTextView;

  @NonNull
  public final TextView driversLicenseNumberTitleTextView;

  @NonNull
  public final TextView driversLicenseNumberTextView;

  @NonNull
  public final MaterialButton startVerificationButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * Slots are cast by index: 0 and 1 are the notification bar and the page header, 4 is the
   * information section, 9 is the button and 10 is the loading indicator; the rest are TextViews.
   * If a view of the wrong type sits under one of these ids, it fails here with a
   * ClassCastException.
   */
  private FragmentAccountDriversLicenseBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationBar = (NotificationBar) views[0];
    this.pageHeader = (CurvyPageHeader) views[1];
    this.driversLicenseStatusTextView = (TextView) views[2];
    this.alertTextView = (TextView) views[3];
    this.driversLicenseInformationSection = (LinearLayout) views[4];
    this.driversLicenseCountryTitleTextView = (TextView) views[5];
    this.driversLicenseCountryTextView = (TextView) views[6];
    this.driversLicenseNumberTitleTextView = (TextView) views[7];
    this.driversLicenseNumberTextView = (TextView) views[8];
    this.startVerificationButton = (MaterialButton) views[9];
    this.loadingIndicator = (CircularProgressIndicator) views[10];
  }

  /**
   * Reordering or inserting entries here shifts every later index that the constructor reads, so
   * both lists must change together.
   */
  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.pageHeader, R.id.driversLicenseStatusTextView, R.id.alertTextView, R.id.driversLicenseInformationSection, R.id.driversLicenseCountryTitleTextView, R.id.driversLicenseCountryTextView, R.id.driversLicenseNumberTitleTextView, R.id.driversLicenseNumberTextView, R.id.startVerificationButton, R.id.loadingIndicator
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDriversLicenseBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // The toolbar must resolve before any BIND_IDS lookup runs, so if it is absent, its id is the
    // one reported.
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
        views[i] = ViewBindings.findChildViewById(rootView, id);
        // This stops at the first gap, so if two ids are missing, only the earlier one in BIND_IDS
        // is reported.
        if (views[i] == null) {
          break missingId;
        }
      }

      return new FragmentAccountDriversLicenseBinding((ConstraintLayout) rootView, views, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
