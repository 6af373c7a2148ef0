/*
 * Holds three NumberPickers, each set once by the constructor. It has no root or bind method, so
 * the caller finds the pickers and passes them in.
 */
package app.binding;

import android.widget.NumberPicker;

import androidx.annotation.NonNull;

public final class NumberPickersBinding {
  @NonNull
  public final NumberPicker firstPicker;

  @NonNull
  public final NumberPicker secondPicker;

  @NonNull
  public final NumberPicker thirdPicker;

  public NumberPickersBinding(@NonNull NumberPicker firstPicker,
      @NonNull NumberPicker secondPicker, @NonNull NumberPicker thirdPicker) {
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
    this.thirdPicker = thirdPicker;
  }
}
