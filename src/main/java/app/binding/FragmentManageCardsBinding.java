/*
 * Binds the card-management screen: toolbar, a page header, a notification bar, a loading
 * indicator, the card list and an add-card button. bind resolves the toolbar and wraps it in
 * ToolbarBinding, then fills an array from BIND_IDS in order. The private constructor casts each
 * entry by index. A null from any lookup sends control past the return to a NullPointerException
 * that names that id.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import databinding.ToolbarBinding;

/**
 * The cards of the account (fragment_manage_cards).
 */
public final class FragmentManageCardsBinding implements ViewBinding {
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
  public final EasyRecyclerView cardsRecyclerView;

  @NonNull
  public final MaterialButton addCardButton;

  /**
   * Here the page header is a CurvyPageHeader view cast directly, not a nested binding as on the
   * title/subtitle screens.
   */
  private FragmentManageCardsBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pageHeader = (CurvyPageHeader) views[0];
    this.notificationBar = (NotificationBar) views[1];
    this.loadingIndicator = (CircularProgressIndicator) views[2];
    this.cardsRecyclerView = (EasyRecyclerView) views[3];
    this.addCardButton = (MaterialButton) views[4];
  }

  /**
   * Five ids; views[3] comes from R.id.cardsRecyclerView and views[4] from R.id.addCardButton.
   */
  private static final int[] BIND_IDS = {
      R.id.pageHeader, R.id.notificationBar, R.id.loadingIndicator, R.id.cardsRecyclerView, R.id.addCardButton
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageCardsBinding bind(@NonNull View rootView) {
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
      // id is set before each lookup so that, on failure, the throw after the block reports this
      // id and not the toolbar's.
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      // Requires a ConstraintLayout root; the cast throws ClassCastException otherwise.
      return new FragmentManageCardsBinding((ConstraintLayout) rootView, views, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
