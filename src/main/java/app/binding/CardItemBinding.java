package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * A driver to pick for a new card (row_selectable_driver), as CardViewHolder looks its views up; rowContainer is
 * the bar whose colour tells whether the driver can be picked.
 */
public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cardNumber;

  @NonNull
  public final MaterialTextView driverName;

  @NonNull
  public final View rowContainer;

  @NonNull
  public final ImageView selectionIndicator;

  public CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView cardNumber,
      @NonNull MaterialTextView driverName, @NonNull View rowContainer, @NonNull ImageView selectionIndicator) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.driverName = driverName;
    this.rowContainer = rowContainer;
    this.selectionIndicator = selectionIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
