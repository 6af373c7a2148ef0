/*
 * Finds and holds the views of a list item whose root is a ConstraintLayout. The static bind looks
 * up each required child by id in a fixed order and keeps the id being looked up in a local. At
 * the first miss it leaves the labeled block and throws with that id's resource name. When every
 * lookup succeeds, bind casts the root and passes the views to the constructor, which only stores
 * them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cyrelio.R;

public final class CarRideItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final ImageView darkBackground;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView licensePlateText;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView startTimeText;

  public CarRideItemBinding(@NonNull ConstraintLayout root, @NonNull TextView addressText,
      @NonNull ImageView arrowIcon, @NonNull ImageView carIcon, @NonNull ImageView darkBackground,
      @NonNull View divider, @NonNull TextView licensePlateText, @NonNull TextView modelText,
      @NonNull TextView startTimeText) {
    this.root = root;
    this.addressText = addressText;
    this.arrowIcon = arrowIcon;
    this.carIcon = carIcon;
    this.darkBackground = darkBackground;
    this.divider = divider;
    this.licensePlateText = licensePlateText;
    this.modelText = modelText;
    this.startTimeText = startTimeText;
  }

  @NonNull
  public static CarRideItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps out of this block to the throw below. Because id is set before
    // every lookup, it always names the view that was missing. Later lookups are skipped, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.address_text;
      TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, R.id.address_text);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_icon);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.car_icon;
      ImageView carIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.car_icon);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.dark_background;
      ImageView darkBackground = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dark_background);
      if (darkBackground == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      // icon_background must exist for bind to succeed, but it is only checked and is not kept in
      // the binding.
      id = R.id.icon_background;
      ConstraintLayout iconBackground = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.icon_background);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.license_plate_text;
      TextView licensePlateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.license_plate_text);
      if (licensePlateText == null) {
        break missingId;
      }

      id = R.id.model_text;
      TextView modelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.model_text);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.start_time_text;
      TextView startTimeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.start_time_text);
      if (startTimeText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, and it runs
      // only after all child lookups have passed.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new CarRideItemBinding(rootView2, addressText, arrowIcon, carIcon,
          darkBackground, divider, licensePlateText, modelText, startTimeText);
    }
    // getResourceName gives the full resource name, so a missing car_icon yields a message ending
    // in :id/car_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
