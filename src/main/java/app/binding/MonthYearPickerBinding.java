package app.binding;

import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The month and year pickers of MonthYearPickerDialogFragment (widget_month_year), which looks them up itself.
 */
public final class MonthYearPickerBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NumberPicker pickerMonth;

  @NonNull
  public final NumberPicker pickerYear;

  public MonthYearPickerBinding(@NonNull ConstraintLayout root, @NonNull NumberPicker pickerMonth,
      @NonNull NumberPicker pickerYear) {
    this.root = root;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }
}
