/*
 * Binds the invoices screen. The included toolbar becomes a ToolbarBinding, and four further views
 * (the notification bar, page header, invoice recycler view and loading indicator) are found by
 * the ids in BIND_IDS and cast by position in the private constructor. Outside code builds one
 * only through bind, which returns only when every view was found and otherwise throws.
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
import com.github.emielbon.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import databinding.ToolbarBinding;

/**
 * The invoices (fragment_account_invoices).
 */
public final class FragmentAccountInvoicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final CurvyPageHeader pageHeader;

  @NonNull
  public final EasyRecyclerView invoicesRecyclerView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * views[2] is read as an EasyRecyclerView, so the view under invoicesRecyclerView in the layout
   * must be that class or a subclass of it.
   */
  private FragmentAccountInvoicesBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationBar = (NotificationBar) views[0];
    this.pageHeader = (CurvyPageHeader) views[1];
    this.invoicesRecyclerView = (EasyRecyclerView) views[2];
    this.loadingIndicator = (CircularProgressIndicator) views[3];
  }

  /**
   * There are four ids, so the array built in bind has length four, and indices 0 to 3 line up
   * with the casts above.
   */
  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.pageHeader, R.id.invoicesRecyclerView, R.id.loadingIndicator
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountInvoicesBinding bind(@NonNull View rootView) {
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
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      return new FragmentAccountInvoicesBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // This is reached only through a break, with id holding the lookup that returned null; for
    // example, it holds R.id.pageHeader when views[1] was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
