/*
 * Binds the trip-cost estimate screen. bind finds the included toolbar and wraps it in its own
 * binding, then looks up the fifteen ids in BIND_IDS beneath the given root, stopping at the first
 * one absent. The filled array goes to the private constructor, which casts each slot into a typed
 * public field. On any miss, bind throws with the failed id's resource name instead of returning.
 * The root must be a LinearLayout for the final cast.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import com.github.emielbon.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.slider.Slider;
import databinding.ToolbarBinding;

/** The trip-cost estimate (fragment_cost_calculator): the app bar, the notification bar, the titles, the destination, the
 * distance slider with its values, the estimate's parts, the divider and the total. */
public final class FragmentCostCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final LinearLayout tripCostCalculationSection;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final LinearLayout destinationSection;

  @NonNull
  public final TextView destinationHeaderTextView;

  @NonNull
  public final EditText destinationEditText;

  @NonNull
  public final TextView distanceValueTextView;

  @NonNull
  public final Slider distanceSlider;

  @NonNull
  public final TextView minimumDistanceValueTextView;

  @NonNull
  public final TextView maximumDistanceValueTextView;

  @NonNull
  public final EasyRecyclerView costCalculationComponentsRecyclerView;

  /**
   * Held as a plain View, so its cast accepts whatever view type the layout puts under
   * R.id.divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final TextView totalValueTextView;

  private FragmentCostCalculatorBinding(@NonNull LinearLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationBar = (NotificationBar) views[0];
    this.tripCostCalculationSection = (LinearLayout) views[1];
    this.titleTextView = (TextView) views[2];
    this.subtitleTextView = (TextView) views[3];
    this.destinationSection = (LinearLayout) views[4];
    this.destinationHeaderTextView = (TextView) views[5];
    this.destinationEditText = (EditText) views[6];
    this.distanceValueTextView = (TextView) views[7];
    // Slots 9 and 10 after the slider are both TextViews, so exchanging their ids would not throw
    // but would swap the minimum and maximum labels.
    this.distanceSlider = (Slider) views[8];
    this.minimumDistanceValueTextView = (TextView) views[9];
    this.maximumDistanceValueTextView = (TextView) views[10];
    this.costCalculationComponentsRecyclerView = (EasyRecyclerView) views[11];
    this.divider = (View) views[12];
    this.totalTextView = (TextView) views[13];
    this.totalValueTextView = (TextView) views[14];
  }

  /**
   * Lookups run in this order, so when several views are absent, the error reports the
   * earliest-listed one.
   */
  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.tripCostCalculationSection, R.id.titleTextView, R.id.subtitleTextView,
      R.id.destinationSection, R.id.destinationHeaderTextView, R.id.destinationEditText, R.id.distanceValueTextView,
      R.id.distanceSlider, R.id.minimumDistanceValueTextView, R.id.maximumDistanceValueTextView,
      R.id.costCalculationComponentsRecyclerView, R.id.divider, R.id.totalTextView, R.id.totalValueTextView
  };

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCostCalculatorBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // Only a break leaves this block without returning, and id still holds the lookup that failed.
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

      // Reached only after the toolbar and all fifteen lookups returned views; a root other than a
      // LinearLayout throws ClassCastException here.
      return new FragmentCostCalculatorBinding((LinearLayout) rootView, views, toolbar);
    }
    // Example: an empty root fails on the toolbar first, so the message names R.id.toolbar even
    // though every other id is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
