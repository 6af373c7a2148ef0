/*
 * Holds the views of one card row and implements ViewBinding. The row's ConstraintLayout is
 * exposed through getRoot, and the four child views are public final fields. Everything is
 * assigned once in the constructor.
 */
package app.binding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * A row of the account's cards (row_card), as CardRowViewHolder looks its views up.
 */
public final class CardRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView numberTextView;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final MaterialTextView driverNameTextView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView statusTextView;

  /**
   * numberTextView, driverNameTextView and statusTextView share a type, so the compiler does not
   * check their argument order.
   */
  public CardRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView numberTextView,
      @NonNull ImageView cardImageView, @NonNull MaterialTextView driverNameTextView,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView statusTextView) {
    this.rootView = rootView;
    this.numberTextView = numberTextView;
    this.cardImageView = cardImageView;
    this.driverNameTextView = driverNameTextView;
    this.actionButton = actionButton;
    this.statusTextView = statusTextView;
  }

  /**
   * Returns the layout passed in as rootView, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
