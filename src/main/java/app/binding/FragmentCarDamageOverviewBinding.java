/*
 * Binds one inflated layout: an included toolbar, title and subtitle texts, a
 * HorizontalScrollView, a LinearLayout, two buttons and a notification bar. bind resolves the
 * toolbar first, then walks the seven ids in BIND_IDS, filling an array that the constructor casts
 * by index into the fields. Any absent view stops the walk, and its resource name is reported in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.button.MaterialButton;
import databinding.ToolbarBinding;

/**
 * The damage the car has already: its pictures with a marker on each damaged area
 * (CarDamageOverviewFragment).
 */
public final class FragmentCarDamageOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final HorizontalScrollView carImagesScrollView;

  /**
   * carImagesContainer has its own id and is looked up separately from the scroll view; both must
   * exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout carImagesContainer;

  @NonNull
  public final MaterialButton reportNewDamageButton;

  @NonNull
  public final MaterialButton noNewDamageButton;

  @NonNull
  public final NotificationBar notificationBar;

  private FragmentCarDamageOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleTextView = (TextView) views[0];
    this.subtitleTextView = (TextView) views[1];
    // Index 2 must be a HorizontalScrollView and index 3 a LinearLayout, so their ids must stay in
    // that order in BIND_IDS.
    this.carImagesScrollView = (HorizontalScrollView) views[2];
    this.carImagesContainer = (LinearLayout) views[3];
    this.reportNewDamageButton = (MaterialButton) views[4];
    this.noNewDamageButton = (MaterialButton) views[5];
    this.notificationBar = (NotificationBar) views[6];
  }

  /**
   * Seven ids; the notification bar is last, so it is reported as missing only when all the other
   * views are present.
   */
  private static final int[] BIND_IDS = {
      R.id.titleTextView, R.id.subtitleTextView, R.id.carImagesScrollView, R.id.carImagesContainer,
      R.id.reportNewDamageButton, R.id.noNewDamageButton, R.id.notificationBar
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarDamageOverviewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      // The array is sized from BIND_IDS, so it has exactly the seven slots the constructor reads.
      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }

      return new FragmentCarDamageOverviewBinding((ConstraintLayout) rootView, views, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
