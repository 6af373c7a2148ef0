/*
 * Binds the car booking screen. bind resolves the included toolbar into its nested binding, then
 * looks up all eighteen ids in BIND_IDS under the given root. It hands the array to the private
 * constructor, which casts each slot into a typed field. Both the time picker and its confirmation
 * layout are looked up and required, so the layout must contain both. Any id not found ends the
 * lookups, and bind throws with that id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.KeyboardEditText;
import com.cyrelio.components.NotificationBar;
import com.cyrelio.components.TimeOverviewHeader;
import com.cyrelio.components.calendar.DayTimeHeader2;
import com.cyrelio.components.car.CarDetailsHeader;
import com.cyrelio.ui.booking.CarBatteryRow;
import com.cyrelio.ui.booking.CarPriceRatesRow;
import com.cyrelio.ui.booking.DeductableRow;
import com.cyrelio.ui.booking.FloatingCostCalculator;
import com.cyrelio.ui.booking.LocationDescriptionRow;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import databinding.ToolbarBinding;

/** A car to book (fragment_create_booking_car_details): the app bar, the notification and parking-spot bars, the car's header,
 * the time picker or its overview, the rows, the booking note, the floating cost estimate, the booking button and the loader. */
public final class FragmentCreateBookingCarDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NotificationBar notificationBar;

  /**
   * Shares its type with notificationBar, so the two depend on slots 0 and 1 being in the right
   * order; swapped ids would not throw.
   */
  @NonNull
  public final NotificationBar parkingSpotWarningBar;

  @NonNull
  public final CarDetailsHeader carDetailsHeader;

  @NonNull
  public final LinearLayout timePickerLayout;

  @NonNull
  public final DayTimeHeader2 timePickerHeader;

  @NonNull
  public final MaterialButton changeTimeButton;

  @NonNull
  public final LinearLayout timePickerConfirmationLayout;

  @NonNull
  public final TimeOverviewHeader timePickerConfirmation;

  @NonNull
  public final MaterialButton confirmTimeButton;

  @NonNull
  public final LocationDescriptionRow locationDescriptionRow;

  @NonNull
  public final CarBatteryRow carBatteryRow;

  @NonNull
  public final CarPriceRatesRow ratesRow;

  @NonNull
  public final DeductableRow deductableRow;

  @NonNull
  public final TextInputLayout bookingNoteTextInputLayout;

  /**
   * Looked up by its own id, separately from its TextInputLayout at slot 13, so the edit text
   * needs an id of its own in the layout.
   */
  @NonNull
  public final KeyboardEditText bookingNoteEditText;

  @NonNull
  public final FloatingCostCalculator floatingCostCalculator;

  @NonNull
  public final MaterialButton continueToConfirmButton;

  @NonNull
  public final CircularProgressIndicator loader;

  /**
   * Slots 5, 8 and 16 are all MaterialButtons, so a mix-up among them changes which button a field
   * points at without any error.
   */
  private FragmentCreateBookingCarDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    // views holds the bound views in the order of BIND_IDS.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationBar = (NotificationBar) views[0];
    this.parkingSpotWarningBar = (NotificationBar) views[1];
    this.carDetailsHeader = (CarDetailsHeader) views[2];
    this.timePickerLayout = (LinearLayout) views[3];
    this.timePickerHeader = (DayTimeHeader2) views[4];
    this.changeTimeButton = (MaterialButton) views[5];
    this.timePickerConfirmationLayout = (LinearLayout) views[6];
    this.timePickerConfirmation = (TimeOverviewHeader) views[7];
    this.confirmTimeButton = (MaterialButton) views[8];
    this.locationDescriptionRow = (LocationDescriptionRow) views[9];
    this.carBatteryRow = (CarBatteryRow) views[10];
    this.ratesRow = (CarPriceRatesRow) views[11];
    this.deductableRow = (DeductableRow) views[12];
    this.bookingNoteTextInputLayout = (TextInputLayout) views[13];
    this.bookingNoteEditText = (KeyboardEditText) views[14];
    this.floatingCostCalculator = (FloatingCostCalculator) views[15];
    this.continueToConfirmButton = (MaterialButton) views[16];
    this.loader = (CircularProgressIndicator) views[17];
  }

  /**
   * Eighteen ids. Lookup order follows this list, so the first absent one here is the one
   * reported.
   */
  private static final int[] BIND_IDS = {
      R.id.notificationBar, R.id.parkingSpotWarningBar, R.id.carDetailsHeader, R.id.timePickerLayout,
      R.id.timePickerHeader, R.id.changeTimeButton, R.id.timePickerConfirmationLayout, R.id.timePickerConfirmation,
      R.id.confirmTimeButton, R.id.locationDescriptionRow, R.id.carBatteryRow, R.id.ratesRow, R.id.deductableRow,
      R.id.bookingNoteTextInputLayout, R.id.bookingNoteEditText, R.id.floatingCostCalculator,
      R.id.continueToConfirmButton, R.id.loader
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBookingCarDetailsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    // The block exits only by break, reaching the throw with id set to the failed lookup; normal
    // completion returns inside the block.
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

      // The root cast requires a ConstraintLayout; a different root type fails here after every
      // lookup succeeded.
      return new FragmentCreateBookingCarDetailsBinding((ConstraintLayout) rootView, views, toolbar);
    }
    // Example: with only the loader absent, the loop breaks at i = 17, the last slot, and the
    // message names R.id.loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
