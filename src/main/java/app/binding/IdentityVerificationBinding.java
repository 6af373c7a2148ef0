/*
 * Binds a verification screen with a ConstraintLayout root: a loading indicator, a notification
 * bar, a FAQ button, a curved page header and two continue rows, one to verify a driver's licence
 * and one to skip. bind checks eight ids in a fixed order and throws a NullPointerException naming
 * the first missing one. Two of those ids are start and end guidelines, which must exist but are
 * not stored. The root is cast and the binding built only after every lookup succeeds.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.NotificationBar;
import com.cyrelio.components.signupItem.ContinueItem;


public final class IdentityVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    @NonNull
    public final NotificationBar notificationBar;

    @NonNull
    public final MaterialButton ixsafenFaqButton;

    @NonNull
    public final CurvyPageHeader pageHeader;

    @NonNull
    public final ContinueItem skipVerificationRow;

    @NonNull
    public final ContinueItem verifyDriversLicenseRow;

    /**
     * skipVerificationRow and verifyDriversLicenseRow are both ContinueItem, so their position in
     * this constructor is the only thing that tells them apart.
     */
    public IdentityVerificationBinding(@NonNull ConstraintLayout rootView, 
            @NonNull CircularProgressIndicator loadingIndicator,
            @NonNull NotificationBar notificationBar,
            @NonNull MaterialButton ixsafenFaqButton,
            @NonNull CurvyPageHeader pageHeader,
            @NonNull ContinueItem skipVerificationRow,
            @NonNull ContinueItem verifyDriversLicenseRow
    ) {
      this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
        this.notificationBar = notificationBar;
        this.ixsafenFaqButton = ixsafenFaqButton;
        this.pageHeader = pageHeader;
        this.skipVerificationRow = skipVerificationRow;
        this.verifyDriversLicenseRow = verifyDriversLicenseRow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static IdentityVerificationBinding bind(@NonNull View rootView) {
        // id names the lookup under way, and a break carries it to the throw below.
        int id;
        missingId: {
            // This lookup runs first. If the end guideline is missing, nothing else is looked up
            // and the error names it.
            id = R.id.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.notificationBar;
            NotificationBar notificationBar = ViewBindings.findChildViewById(rootView, id);
            if (notificationBar == null) {
                break missingId;
            }

            id = R.id.ixsafenFaqButton;
            MaterialButton ixsafenFaqButton = ViewBindings.findChildViewById(rootView, id);
            if (ixsafenFaqButton == null) {
                break missingId;
            }

            id = R.id.pageHeader;
            CurvyPageHeader pageHeader = ViewBindings.findChildViewById(rootView, id);
            if (pageHeader == null) {
                break missingId;
            }

            id = R.id.skipVerificationRow;
            ContinueItem skipVerificationRow = ViewBindings.findChildViewById(rootView, id);
            if (skipVerificationRow == null) {
                break missingId;
            }

            // Like the end guideline, the start guideline is needed only for the presence check
            // and is then dropped.
            id = R.id.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.verifyDriversLicenseRow;
            ContinueItem verifyDriversLicenseRow = ViewBindings.findChildViewById(rootView, id);
            if (verifyDriversLicenseRow == null) {
                break missingId;
            }

            // The root view is expected to be a ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            // The two guidelines found above are not passed on; the constructor takes the root and
            // six views.
            return new IdentityVerificationBinding(rootLayout, loadingIndicator,
                    notificationBar, ixsafenFaqButton, pageHeader, skipVerificationRow,
                    verifyDriversLicenseRow);
        }
        // Converts the failed id to its resource name, for example one ending in
        // id/skipVerificationRow if that row is absent, so the message points at the layout entry
        // to restore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
