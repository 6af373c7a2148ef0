/*
 * Binds the refueling screen: a nested toolbar binding plus eleven views held as typed fields.
 * bind() first finds and binds the toolbar root, then walks BIND_IDS in order into a View array,
 * and the private constructor casts each array slot by position into its field. A missing view
 * stops the walk and raises a NullPointerException naming that view's resource.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.cyrelio.components.NotificationBar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import databinding.ToolbarBinding;

/**
 * How to refuel with the fuel card, the mileage to enter and the fuel card's PIN
 * (RefuelingFragment).
 */
public final class FragmentRefuelingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the child found under R.id.toolbar, so it is a separate binding rather than a
   * single view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView step1DescriptionTextView;

  @NonNull
  public final TextView step2DescriptionTextView;

  @NonNull
  public final TextInputLayout mileageTextInputLayout;

  @NonNull
  public final TextInputEditText mileageEditText;

  @NonNull
  public final TextView step3DescriptionTextView;

  @NonNull
  public final TextView step4DescriptionTextView;

  @NonNull
  public final TextView fuelCardPinDescriptionTextView;

  @NonNull
  public final TextView fuelCardPinTextView;

  @NonNull
  public final CircularProgressIndicator fuelCardPinProgressBar;

  @NonNull
  public final NotificationBar notificationBar;

  /**
   * Index i of views must hold the view found for BIND_IDS[i]. Swapping ids 0 and 1 compiles and
   * runs but shows the title in the step 1 slot, because both are TextView. Swapping ids 3 and 4
   * makes the cast at index 3 fail with ClassCastException.
   */
  private FragmentRefuelingBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleTextView = (TextView) views[0];
    this.step1DescriptionTextView = (TextView) views[1];
    this.step2DescriptionTextView = (TextView) views[2];
    this.mileageTextInputLayout = (TextInputLayout) views[3];
    this.mileageEditText = (TextInputEditText) views[4];
    this.step3DescriptionTextView = (TextView) views[5];
    this.step4DescriptionTextView = (TextView) views[6];
    this.fuelCardPinDescriptionTextView = (TextView) views[7];
    this.fuelCardPinTextView = (TextView) views[8];
    this.fuelCardPinProgressBar = (CircularProgressIndicator) views[9];
    this.notificationBar = (NotificationBar) views[10];
  }

  /**
   * Eleven ids, one for each slot 0 to 10 that the constructor reads. Their count sizes the array
   * in bind(), so an id added here without a matching constructor line is looked up but never
   * stored.
   */
  private static final int[] BIND_IDS = {
      R.id.titleTextView, R.id.step1DescriptionTextView, R.id.step2DescriptionTextView, R.id.mileageTextInputLayout,
      R.id.mileageEditText, R.id.step3DescriptionTextView, R.id.step4DescriptionTextView,
      R.id.fuelCardPinDescriptionTextView, R.id.fuelCardPinTextView, R.id.fuelCardPinProgressBar,
      R.id.notificationBar
  };

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The toolbar is checked before any BIND_IDS entry, so if both the toolbar and a later view are
   * missing, the error names the toolbar.
   */
  @NonNull
  public static FragmentRefuelingBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // Bound before the loop, so if a later view is missing, this toolbar binding is built and
      // then dropped along with the exception.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        // The loop stops at the first null. Ids after it are not looked up, and their slots are
        // never read.
        if (views[i] == null) {
          break missingId;
        }
      }

      // Reached only with every slot non-null, which is what lets the constructor fill all eleven
      // @NonNull fields.
      return new FragmentRefuelingBinding((ConstraintLayout) rootView, views, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
