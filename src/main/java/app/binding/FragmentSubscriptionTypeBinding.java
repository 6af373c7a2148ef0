/*
 * Binds the sign-up screen that lists subscription types: a recycler view for the types, a prices
 * link, a continue button, a header, a loading indicator and a notification bar. bind() resolves
 * the six views by id in a fixed order and stops at the first one that is absent, throwing with
 * its resource name. Otherwise it builds a holder whose fields stay fixed for its lifetime.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.NotificationBar;
import com.github.emielbon.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The subscription types of a sign-up (fragment_subscription_type).
 */
public final class FragmentSubscriptionTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final TextView pricesLink;

  /**
   * Taken by its exact EasyRecyclerView type. A view of another class under this id fails the
   * typed assignment in bind() with ClassCastException.
   */
  @NonNull
  public final EasyRecyclerView subscriptionTypesRecyclerView;

  private FragmentSubscriptionTypeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton continueButton, @NonNull CircularProgressIndicator loadingIndicator, @NonNull NotificationBar notificationBar, @NonNull CurvyPageHeader pageHeader, @NonNull TextView pricesLink, @NonNull EasyRecyclerView subscriptionTypesRecyclerView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.loadingIndicator = loadingIndicator;
    this.notificationBar = notificationBar;
    this.pageHeader = pageHeader;
    this.pricesLink = pricesLink;
    this.subscriptionTypesRecyclerView = subscriptionTypesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks six ids, from continueButton to subscriptionTypesRecyclerView. Each lookup result is
   * cast to its declared type on assignment, so a known id holding a view of another class fails
   * with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static FragmentSubscriptionTypeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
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

      id = R.id.pageHeader;
      CurvyPageHeader pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.pricesLink;
      TextView pricesLink = ViewBindings.findChildViewById(rootView, id);
      if (pricesLink == null) {
        break missingId;
      }

      // Last lookup. If only this view is absent, the five found earlier are dropped along with
      // the exception.
      id = R.id.subscriptionTypesRecyclerView;
      EasyRecyclerView subscriptionTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTypesRecyclerView == null) {
        break missingId;
      }

      // The root becomes the private field that getRoot() returns.
      return new FragmentSubscriptionTypeBinding((ConstraintLayout) rootView, continueButton, loadingIndicator, notificationBar, pageHeader, pricesLink, subscriptionTypesRecyclerView);
    }
    // For a missing pricesLink, the message ends in id/pricesLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
