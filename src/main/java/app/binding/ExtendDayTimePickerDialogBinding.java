/*
 * Bundles the extend dialog's root ConstraintLayout with its picker, the duration-difference
 * section and its text, the header text and the notification bar. Unlike the ViewBinding classes
 * beside it, root is a public field and there is no getRoot. The caller supplies every view
 * through the constructor.
 */
package app.binding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cyrelio.components.NotificationBar;
import com.cyrelio.components.calendar.DayTimePicker;
import com.google.android.material.textview.MaterialTextView;

/**
 * The extend dialog (widget_extend_day_time_picker_dialog), as ExtendDayTimeDialog finds its views.
 */
public final class ExtendDayTimePickerDialogBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DayTimePicker dateTimePicker;

  @NonNull
  public final LinearLayout durationDifferenceSection;

  @NonNull
  public final MaterialTextView durationDifferenceTextView;

  @NonNull
  public final MaterialTextView extendBookingHeaderTextView;

  @NonNull
  public final NotificationBar notificationBar;

  /**
   * The two MaterialTextView parameters, the difference text and then the header text, can be
   * swapped without a compile error, so match this order.
   */
  public ExtendDayTimePickerDialogBinding(@NonNull ConstraintLayout root, @NonNull DayTimePicker dateTimePicker,
      @NonNull LinearLayout durationDifferenceSection, @NonNull MaterialTextView durationDifferenceTextView,
      @NonNull MaterialTextView extendBookingHeaderTextView, @NonNull NotificationBar notificationBar) {
    this.root = root;
    this.dateTimePicker = dateTimePicker;
    this.durationDifferenceSection = durationDifferenceSection;
    this.durationDifferenceTextView = durationDifferenceTextView;
    this.extendBookingHeaderTextView = extendBookingHeaderTextView;
    this.notificationBar = notificationBar;
  }
}
