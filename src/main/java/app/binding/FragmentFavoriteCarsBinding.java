/*
 * Binds the favourite-cars screen: toolbar, notification bar, a title/subtitle header, the list,
 * an empty-state block with its description, and a loading indicator. bind looks up the toolbar,
 * then each id in BIND_IDS in order, and throws a NullPointerException naming the first id not
 * found. It builds the binding only when every view is present. Unlike the plain views, the header
 * at index 1 is wrapped in TitleSubtitleBinding inside the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import databinding.ToolbarBinding;
import app.binding.TitleSubtitleBinding;

/**
 * The favourite cars (fragment_favorite_cars).
 */
public final class FragmentFavoriteCarsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  /**
   * This nested layout binding is built from views[1] in the constructor, not looked up separately
   * in bind.
   */
  @NonNull
  public final TitleSubtitleBinding curvyHeader;

  @NonNull
  public final RecyclerView favoriteCarsRecyclerView;

  @NonNull
  public final LinearLayout favoriteCarsEmptyState;

  @NonNull
  public final TextView favoriteCarsEmptyDescription;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  private FragmentFavoriteCarsBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationBar = (NotificationBar) views[0];
    // TitleSubtitleBinding.bind runs during construction, after bind has already confirmed that
    // R.id.curvyHeader exists, so any exception it raises for its own children propagates out of
    // this constructor and out of bind.
    this.curvyHeader = TitleSubtitleBinding.bind(views[1]);
    this.favoriteCarsRecyclerView = (RecyclerView) views[2];
    this.favoriteCarsEmptyState = (LinearLayout) views[3];
    this.favoriteCarsEmptyDescription = (TextView) views[4];
    this.loadingIndicator = (CircularProgressIndicator) views[5];
  }

  /**
   * Six ids; index k here is index k in the constructor, so R.id.favoriteCarsEmptyState is 3 and
   * is cast to LinearLayout.
   */
  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.curvyHeader, R.id.favoriteCarsRecyclerView, R.id.favoriteCarsEmptyState, R.id.favoriteCarsEmptyDescription, R.id.loadingIndicator
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteCarsBinding bind(@NonNull View rootView) {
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

      return new FragmentFavoriteCarsBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // Reached only through break missingId; id then names the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
