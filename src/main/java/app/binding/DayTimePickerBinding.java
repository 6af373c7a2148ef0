package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrelio.components.calendar.DayTimeHeader2;
import com.cyrelio.components.calendar.DayTimePicker;

import p1.a_2;

public final class DayTimePickerBinding implements a_2 {
  @NonNull
  public final DayTimePicker dayTimePicker;

  @NonNull
  public final DayTimeHeader2 dayTimeHeader;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root comes first, then the picker and the header, unlike the field order. All references
   * are stored without null checks.
   */
  public DayTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DayTimePicker dayTimePicker, @NonNull DayTimeHeader2 dayTimeHeader) {
    this.rootView = rootView;
    this.dayTimePicker = dayTimePicker;
    this.dayTimeHeader = dayTimeHeader;
  }
}
