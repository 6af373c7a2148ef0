/*
 * Binds one inflated layout: an included toolbar and six views listed in BIND_IDS, namely a page
 * header, two PaymentOverviewItem views, a title text and two buttons. bind finds and wraps the
 * toolbar, then looks up the six ids in array order. It stops at the first absent id and reports
 * its resource name in a NullPointerException. The private constructor casts each array slot to
 * the type of the field it fills.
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
import com.cyrelio.components.PaymentOverviewItem;
import com.google.android.material.button.MaterialButton;
import databinding.ToolbarBinding;

/**
 * The alternative to cancelling (fragment_cancel_subscription_alternative).
 */
public final class FragmentCancelSubscriptionAlternativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final PaymentOverviewItem currentSubscriptionView;

  @NonNull
  public final TextView recommendationTitleTextView;

  @NonNull
  public final PaymentOverviewItem freeSubscriptionView;

  @NonNull
  public final MaterialButton switchButton;

  @NonNull
  public final MaterialButton cancelButton;

  private FragmentCancelSubscriptionAlternativeBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    // views[i] comes from BIND_IDS[i], so the two orders must match; indexes 1 and 3 both cast to
    // PaymentOverviewItem, so swapping those two ids would bind without error but swap the fields.
    this.pageHeader = (CurvyPageHeader) views[0];
    this.currentSubscriptionView = (PaymentOverviewItem) views[1];
    this.recommendationTitleTextView = (TextView) views[2];
    this.freeSubscriptionView = (PaymentOverviewItem) views[3];
    this.switchButton = (MaterialButton) views[4];
    this.cancelButton = (MaterialButton) views[5];
  }

  /**
   * Six ids, so views has length 6 and the constructor reads indexes 0 to 5.
   */
  private static final int[] BIND_IDS = {
      R.id.pageHeader, R.id.currentSubscriptionView, R.id.recommendationTitleTextView, R.id.freeSubscriptionView, R.id.switchButton, R.id.cancelButton
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelSubscriptionAlternativeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // ToolbarBinding.bind is given the toolbar's own view, so the toolbar's children are looked
      // up within that subtree.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      return new FragmentCancelSubscriptionAlternativeBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // If the root is not a ViewGroup, the first lookup returns null and this reports R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
