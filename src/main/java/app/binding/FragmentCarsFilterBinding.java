/*
 * Binds the cars filter screen in one pass. bind looks up each of the 25 ids in BIND_IDS under the
 * given root and stores the views in an array in the same order. The private constructor then
 * casts each slot into its typed public field. The toolbar here is a plain Toolbar found like any
 * other view, not a nested binding, so it is simply the first entry. The first id not found stops
 * the loop and throws with that id's resource name, and a built binding only keeps the references.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The cars filter (fragment_cars_filter): its toolbar with the title and reset, a switch with its text for each
 * filter, the car classes to leave out, and apply.
 */
public final class FragmentCarsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleTextView;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final TextView filterDiscountedCarsTextView;

  @NonNull
  public final SwitchMaterial filterDiscountedCarsSwitch;

  @NonNull
  public final TextView filterRailwayStationsTextView;

  @NonNull
  public final SwitchMaterial filterRailwayStationsSwitch;

  @NonNull
  public final TextView filterAvailableCarsTextView;

  @NonNull
  public final SwitchMaterial filterAvailableCarsSwitch;

  @NonNull
  public final TextView filterElectricCarsTextView;

  @NonNull
  public final SwitchMaterial filterElectricCarsSwitch;

  @NonNull
  public final TextView filterBusinessCarsTextView;

  @NonNull
  public final SwitchMaterial filterBusinessCarsSwitch;

  @NonNull
  public final LinearLayout filterBusinessCarsLayout;

  @NonNull
  public final TextView filterCarTypesHeaderTextView;

  @NonNull
  public final LinearLayout filterCarCompactLayout;

  @NonNull
  public final ImageView filterCarCompactImageView;

  @NonNull
  public final TextView filterCarCompactTextView;

  @NonNull
  public final LinearLayout filterCarMidsizeLayout;

  @NonNull
  public final ImageView filterCarMidsizeImageView;

  @NonNull
  public final TextView filterCarMidsizeTextView;

  @NonNull
  public final LinearLayout filterCarVanLayout;

  @NonNull
  public final ImageView filterCarVanImageView;

  @NonNull
  public final TextView filterCarVanTextView;

  @NonNull
  public final MaterialButton applyFiltersButton;

  /**
   * Many slots share a type, such as the text and switch pairs. Swapping two TextView ids in
   * BIND_IDS would not throw; it would silently give each field the other's view, so both lists
   * must change together.
   */
  private FragmentCarsFilterBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.toolbar = (Toolbar) views[0];
    this.toolbarTitleTextView = (TextView) views[1];
    this.resetButton = (MaterialButton) views[2];
    this.filterDiscountedCarsTextView = (TextView) views[3];
    this.filterDiscountedCarsSwitch = (SwitchMaterial) views[4];
    this.filterRailwayStationsTextView = (TextView) views[5];
    this.filterRailwayStationsSwitch = (SwitchMaterial) views[6];
    this.filterAvailableCarsTextView = (TextView) views[7];
    this.filterAvailableCarsSwitch = (SwitchMaterial) views[8];
    this.filterElectricCarsTextView = (TextView) views[9];
    this.filterElectricCarsSwitch = (SwitchMaterial) views[10];
    this.filterBusinessCarsTextView = (TextView) views[11];
    this.filterBusinessCarsSwitch = (SwitchMaterial) views[12];
    this.filterBusinessCarsLayout = (LinearLayout) views[13];
    this.filterCarTypesHeaderTextView = (TextView) views[14];
    // The three car class groups each take three slots in layout, image, text order: compact 15 to
    // 17, midsize 18 to 20, van 21 to 23.
    this.filterCarCompactLayout = (LinearLayout) views[15];
    this.filterCarCompactImageView = (ImageView) views[16];
    this.filterCarCompactTextView = (TextView) views[17];
    this.filterCarMidsizeLayout = (LinearLayout) views[18];
    this.filterCarMidsizeImageView = (ImageView) views[19];
    this.filterCarMidsizeTextView = (TextView) views[20];
    this.filterCarVanLayout = (LinearLayout) views[21];
    this.filterCarVanImageView = (ImageView) views[22];
    this.filterCarVanTextView = (TextView) views[23];
    this.applyFiltersButton = (MaterialButton) views[24];
  }

  /**
   * The array order fixes the order of the lookups, so when several views are absent, the error
   * names the one listed first here.
   */
  private static final int[] BIND_IDS = {
      R.id.toolbar, R.id.toolbarTitleTextView, R.id.resetButton, R.id.filterDiscountedCarsTextView,
      R.id.filterDiscountedCarsSwitch, R.id.filterRailwayStationsTextView, R.id.filterRailwayStationsSwitch,
      R.id.filterAvailableCarsTextView, R.id.filterAvailableCarsSwitch, R.id.filterElectricCarsTextView,
      R.id.filterElectricCarsSwitch, R.id.filterBusinessCarsTextView, R.id.filterBusinessCarsSwitch,
      R.id.filterBusinessCarsLayout, R.id.filterCarTypesHeaderTextView, R.id.filterCarCompactLayout,
      R.id.filterCarCompactImageView, R.id.filterCarCompactTextView, R.id.filterCarMidsizeLayout,
      R.id.filterCarMidsizeImageView, R.id.filterCarMidsizeTextView, R.id.filterCarVanLayout,
      R.id.filterCarVanImageView, R.id.filterCarVanTextView, R.id.applyFiltersButton
  };

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarsFilterBinding bind(@NonNull View rootView) {
    // The array is sized from BIND_IDS, so its length and the constructor's highest index, 24,
    // must agree; a shorter list makes the constructor throw ArrayIndexOutOfBoundsException.
    View[] views = new View[BIND_IDS.length];
    for (int i = 0; i < BIND_IDS.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, BIND_IDS[i]);
      // Example: a root with no matching children fails at i = 0 and reports R.id.toolbar's name,
      // while a layout missing only the apply button fails at i = 24.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(BIND_IDS[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Reached only once all 25 lookups returned a view; the cast assumes the layout's root is a
    // LinearLayout.
    return new FragmentCarsFilterBinding((LinearLayout) rootView, views);
  }
}
