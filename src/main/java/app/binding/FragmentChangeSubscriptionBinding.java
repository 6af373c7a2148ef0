/*
 * Binds the subscription-change screen. bind first finds the included toolbar and builds its
 * nested binding, then looks up the six ids in BIND_IDS under the same root. The private
 * constructor casts those views by index into typed fields. A missing view at either stage breaks
 * out to a single throw that names the id that failed.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.NotificationBar;
import com.cyrelio.components.PaymentOverviewItem;
import com.github.emielbon.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import databinding.ToolbarBinding;

/**
 * Changing a subscription (fragment_change_subscription).
 */
public final class FragmentChangeSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final PaymentOverviewItem currentSubscriptionView;

  @NonNull
  public final EasyRecyclerView possibleSubscriptionsRecyclerView;

  @NonNull
  public final MaterialButton changeButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * views[i] must be the view found for BIND_IDS[i]; the six casts follow that order, and a
   * mismatch throws ClassCastException or binds the wrong view.
   */
  private FragmentChangeSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationBar = (NotificationBar) views[0];
    this.pageHeader = (CurvyPageHeader) views[1];
    this.currentSubscriptionView = (PaymentOverviewItem) views[2];
    this.possibleSubscriptionsRecyclerView = (EasyRecyclerView) views[3];
    this.changeButton = (MaterialButton) views[4];
    this.loadingIndicator = (CircularProgressIndicator) views[5];
  }

  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.pageHeader, R.id.currentSubscriptionView, R.id.possibleSubscriptionsRecyclerView, R.id.changeButton, R.id.loadingIndicator
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeSubscriptionBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // The block ends in return, so the code after it runs only after a break, with id holding the
    // failed lookup.
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the other lookups, so it has already run even when a later
      // view turns out to be missing and bind throws.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      // The root cast requires a ConstraintLayout; any other root type fails here, after all seven
      // lookups succeeded.
      return new FragmentChangeSubscriptionBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // Example: a layout lacking only loadingIndicator breaks at i = 5, and the message carries
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
