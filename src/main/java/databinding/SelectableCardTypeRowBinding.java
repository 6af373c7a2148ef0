/*
 * Binds one row of the card-type list. bind looks up each id of BIND_IDS directly under the given
 * root, with no nested binding, and the private constructor casts the found views by position into
 * the public fields. A missing view ends bind with a NullPointerException that names it.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrelio.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A card type to choose (row_selectable_card_type).
 */
public final class SelectableCardTypeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ImageView cardIconImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final LinearLayout cardNumberSection;

  @NonNull
  public final TextInputLayout cardNumberTextInputLayout;

  @NonNull
  public final TextInputEditText cardNumberEditText;

  /**
   * Index i must be the view for BIND_IDS[i]; a view of another type throws ClassCastException
   * here.
   */
  private SelectableCardTypeRowBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.radioButton = (RadioButton) views[0];
    this.cardIconImageView = (ImageView) views[1];
    this.titleTextView = (TextView) views[2];
    this.descriptionTextView = (TextView) views[3];
    this.priceTextView = (TextView) views[4];
    this.cardNumberSection = (LinearLayout) views[5];
    this.cardNumberTextInputLayout = (TextInputLayout) views[6];
    this.cardNumberEditText = (TextInputEditText) views[7];
  }

  /**
   * Eight ids in the order of the constructor's indices 0 to 7.
   */
  private static final int[] BIND_IDS = {
      R.id.radioButton, R.id.cardIconImageView, R.id.titleTextView, R.id.descriptionTextView, R.id.priceTextView,
      R.id.cardNumberSection, R.id.cardNumberTextInputLayout, R.id.cardNumberEditText
  };

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableCardTypeRowBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view is reported by name.
    int id;
    missingId: {
      View[] views = new View[BIND_IDS.length];
      for (int i = 0; i < BIND_IDS.length; i++) {
        id = BIND_IDS[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        // The first missing id wins: with priceTextView absent, the loop breaks at i = 4 and the
        // message names R.id.priceTextView.
        if (views[i] == null) {
          break missingId;
        }
      }

      // The root must be a LinearLayout, or this cast fails after all lookups have succeeded.
      return new SelectableCardTypeRowBinding((LinearLayout) rootView, views);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
