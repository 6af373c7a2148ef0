/*
 * Binds the communication settings screen. bind looks up the nested toolbar and then each id of
 * BIND_IDS under the given root, and the private constructor casts the found views by position
 * into the public fields. Index i of the views array must be the view whose id is BIND_IDS[i]. A
 * missing view ends bind with a NullPointerException naming that view's resource.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.CommunicationSection;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import databinding.ToolbarBinding;

/**
 * The communication settings (fragment_communication_settings).
 */
public final class FragmentCommunicationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CurvyPageHeader communicationSettingsHeader;

  @NonNull
  public final TextView communicationSettingsInfoTitleTextView;

  @NonNull
  public final TextView communicationSettingsInfoSubtitleTextView;

  @NonNull
  public final TextView emailHeaderTextView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView mobileNumberHeaderTextView;

  @NonNull
  public final TextView mobileNumberTextView;

  @NonNull
  public final CommunicationSection commercialNotification;

  @NonNull
  public final CommunicationSection tripNotification;

  @NonNull
  public final CommunicationSection personalServiceNotifications;

  @NonNull
  public final CommunicationSection myReservationDetails;

  @NonNull
  public final CommunicationSection additionalDriversReservationDetails;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * Each cast assumes the view found for that id has this type; a view of another type fails here
   * with a ClassCastException, not in bind's null check.
   */
  private FragmentCommunicationSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationBar = (NotificationBar) views[0];
    this.communicationSettingsHeader = (CurvyPageHeader) views[1];
    this.communicationSettingsInfoTitleTextView = (TextView) views[2];
    this.communicationSettingsInfoSubtitleTextView = (TextView) views[3];
    this.emailHeaderTextView = (TextView) views[4];
    this.emailTextView = (TextView) views[5];
    this.mobileNumberHeaderTextView = (TextView) views[6];
    this.mobileNumberTextView = (TextView) views[7];
    this.commercialNotification = (CommunicationSection) views[8];
    this.tripNotification = (CommunicationSection) views[9];
    this.personalServiceNotifications = (CommunicationSection) views[10];
    this.myReservationDetails = (CommunicationSection) views[11];
    this.additionalDriversReservationDetails = (CommunicationSection) views[12];
    this.loadingIndicator = (CircularProgressIndicator) views[13];
  }

  /**
   * Fourteen ids, in the same order as the constructor's indices 0 to 13; a new view needs its id
   * appended here and a matching views[14] line in the constructor.
   */
  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.communicationSettingsHeader, R.id.communicationSettingsInfoTitleTextView, R.id.communicationSettingsInfoSubtitleTextView, R.id.emailHeaderTextView, R.id.emailTextView, R.id.mobileNumberHeaderTextView, R.id.mobileNumberTextView, R.id.commercialNotification, R.id.tripNotification, R.id.personalServiceNotifications, R.id.myReservationDetails, R.id.additionalDriversReservationDetails, R.id.loadingIndicator
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunicationSettingsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      // The toolbar is looked up before the loop, so when it is missing the message names
      // R.id.toolbar even if other views are missing too.
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // ToolbarBinding.bind throws its own exception, naming the child, when the included toolbar
      // lacks one of its views.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        // Stops at the first missing view: with emailTextView absent, the loop breaks at i = 5
        // with id holding R.id.emailTextView, and later ids are not looked up.
        if (views[i] == null) {
          break missingId;
        }
      }

      return new FragmentCommunicationSettingsBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName gives
    // the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
