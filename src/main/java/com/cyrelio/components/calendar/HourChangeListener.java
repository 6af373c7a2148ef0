package com.cyrelio.components.calendar;

import android.widget.NumberPicker;

import util.AppUtils;

/**
 * Writes the picker value straight into the calendar as the hour of day, so the picker range must
 * be 0 to 23 and not an index.
 */
public final class HourChangeListener implements NumberPicker.OnValueChangeListener {
    public final DayTimePicker dayTimePicker;

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        DayTimePicker dayTimePicker = this.dayTimePicker;
        int flag = DayTimePicker.INITIAL_INDEX;
        AppUtils.checkParameterIsNotNull(dayTimePicker, "this$0");
        // 11 = Calendar.HOUR_OF_DAY
        dayTimePicker.getCalendar().set(11, newVal);
        // Called only after the hour is set, so the change handler sees the new value.
        dayTimePicker.commitSelection(true);
    }

    public HourChangeListener(DayTimePicker dayTimePicker) {
        this.dayTimePicker = dayTimePicker;
    }
}
