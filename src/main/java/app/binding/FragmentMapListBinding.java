/*
 * Binds the map-and-list screen to typed fields. bind looks up the eight ids of BIND_IDS in order
 * and throws a NullPointerException naming the first one not found. Once all are present it passes
 * the array to the private constructor, which casts each by index. The root is a CoordinatorLayout
 * rather than a ConstraintLayout, and there is no toolbar, so no nested binding is built.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import com.cyrelio.components.calendar.DayTimeHeader2;
import com.github.emielbon.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * The map list (fragment_map_list): the map's container, the search box, filters button and time window over it,
 * the notification bar, the location button and the bottom sheet with the list of cars.
 */
public final class FragmentMapListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Container that hosts the map fragment; this binding holds only the container view.
   */
  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final TextView searchBox;

  @NonNull
  public final MaterialButton filtersButton;

  @NonNull
  public final DayTimeHeader2 dayTimeHeader;

  @NonNull
  public final ImageView centerMapOnUserLocationButton;

  @NonNull
  public final LinearLayout carsListBottomSheet;

  @NonNull
  public final EasyRecyclerView carsRecyclerView;

  private FragmentMapListBinding(@NonNull CoordinatorLayout rootView, @NonNull View[] views) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.mapFragment = (FragmentContainerView) views[0];
    this.notificationBar = (NotificationBar) views[1];
    this.searchBox = (TextView) views[2];
    this.filtersButton = (MaterialButton) views[3];
    this.dayTimeHeader = (DayTimeHeader2) views[4];
    this.centerMapOnUserLocationButton = (ImageView) views[5];
    this.carsListBottomSheet = (LinearLayout) views[6];
    this.carsRecyclerView = (EasyRecyclerView) views[7];
  }

  /**
   * Eight ids, indices 0 to 7; for example, R.id.dayTimeHeader is index 4 and is cast to
   * DayTimeHeader2.
   */
  private static final int[] BIND_IDS = {
      R.id.mapFragment, R.id.notificationBar, R.id.searchBox, R.id.filtersButton, R.id.dayTimeHeader,
      R.id.centerMapOnUserLocationButton, R.id.carsListBottomSheet, R.id.carsRecyclerView
  };

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapListBinding bind(@NonNull View rootView) {
    View[] views = new View[BIND_IDS.length];
    for (int i = 0; i < BIND_IDS.length; i++) {
      // BIND_IDS[i] is passed directly, so no separate id variable is needed: the failing id is
      // still at hand when the check below throws.
      views[i] = ViewBindings.findChildViewById(rootView, BIND_IDS[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(BIND_IDS[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The cast throws ClassCastException unless the inflated root is a CoordinatorLayout.
    return new FragmentMapListBinding((CoordinatorLayout) rootView, views);
  }
}
