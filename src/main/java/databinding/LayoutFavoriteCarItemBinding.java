/*
 * Holds a favourite car row's root and five views, set once by the public constructor; there is no
 * bind method, so the caller supplies every view already found.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A favourite car's row (layout_favorite_car_item); FavoriteCarAdapter looks its views up itself.
 */
public final class LayoutFavoriteCarItemBinding implements ViewBinding {
  /**
   * Public here, unlike the private rootView of the bound screens; getRoot returns the same
   * object, so both reach the row's root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView carImageView;

  @NonNull
  public final ImageView deleteIndicator;

  @NonNull
  public final TextView licensePlateNumber;

  @NonNull
  public final TextView model;

  public LayoutFavoriteCarItemBinding(@NonNull ConstraintLayout root, @NonNull TextView address, @NonNull ImageView carImageView,
      @NonNull ImageView deleteIndicator, @NonNull TextView licensePlateNumber, @NonNull TextView model) {
    this.root = root;
    this.address = address;
    this.carImageView = carImageView;
    this.deleteIndicator = deleteIndicator;
    this.licensePlateNumber = licensePlateNumber;
    this.model = model;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
