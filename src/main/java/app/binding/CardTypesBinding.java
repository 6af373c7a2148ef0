/*
 * Holds the views of a screen built from a recycler list, a continue button, a loading indicator,
 * a notification bar, a page header and a toolbar under a ConstraintLayout root. bind finds each
 * child under the given root in a fixed order and throws NullPointerException naming the first id
 * it cannot find. When every lookup succeeds, it casts the root and hands the views to the
 * constructor, with the toolbar wrapped in its own ToolbarBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.emielbon.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrelio.R;
import com.cyrelio.components.CurvyPageHeader;
import com.cyrelio.components.NotificationBar;

import androidx.viewbinding.ViewBinding;
import databinding.ToolbarBinding;
import util.AppUtils;

/**
 * Each field is final and set once by the constructor, which only assigns and does not check its
 * arguments.
 */
public final class CardTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EasyRecyclerView cardTypesRecyclerView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final ToolbarBinding toolbar;

  public CardTypesBinding(@NonNull ConstraintLayout rootView, @NonNull EasyRecyclerView cardTypesRecyclerView,
      @NonNull MaterialButton continueButton,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull NotificationBar notificationBar, @NonNull CurvyPageHeader pageHeader,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.cardTypesRecyclerView = cardTypesRecyclerView;
    this.continueButton = continueButton;
    this.loadingIndicator = loadingIndicator;
    this.notificationBar = notificationBar;
    this.pageHeader = pageHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the car lock and confirmation bindings, every child looked up here is kept; no lookup
   * exists only as a presence check.
   */
  @NonNull
  public static CardTypesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.cardTypesRecyclerView;
      EasyRecyclerView cardTypesRecyclerView =
          (EasyRecyclerView) AppUtils.findViewByIdRecursive(rootView, R.id.cardTypesRecyclerView);
      if (cardTypesRecyclerView == null) {
        break missingId;
      }

      // The id here is continueButton, which is a different resource from the continue_button id
      // used by the car lock layout.
      id = R.id.continueButton;
      MaterialButton continueButton =
          (MaterialButton) AppUtils.findViewByIdRecursive(rootView, R.id.continueButton);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator =
          (CircularProgressIndicator) AppUtils.findViewByIdRecursive(rootView, R.id.loadingIndicator);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.notificationBar;
      NotificationBar notificationBar =
          (NotificationBar) AppUtils.findViewByIdRecursive(rootView, R.id.notificationBar);
      if (notificationBar == null) {
        break missingId;
      }

      id = R.id.pageHeader;
      CurvyPageHeader pageHeader =
          (CurvyPageHeader) AppUtils.findViewByIdRecursive(rootView, R.id.pageHeader);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = AppUtils.findViewByIdRecursive(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the toolbar before the root cast means an error from ToolbarBinding.bind is raised
      // ahead of a ClassCastException for a wrong root type.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
      // The root must be a ConstraintLayout; it is kept as the binding's root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // All six children are stored, beside the root.
      return new CardTypesBinding(root, cardTypesRecyclerView,
          continueButton, loadingIndicator, notificationBar, pageHeader, binding_toolbar);
    }
    // Reached only by a break; id names the first lookup that returned null, given in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
