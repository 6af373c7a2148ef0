/*
 * Writes the hour picker's new value straight into the DayTimePicker's calendar as HOUR_OF_DAY,
 * then calls commitSelection(true).
 */
package com.cyrelio.components.calendar;

import android.widget.NumberPicker;

import java.util.Calendar;

import util.AppUtils;

public final class HourChangeListener implements NumberPicker.OnValueChangeListener {
    public final DayTimePicker dayTimePicker;

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        DayTimePicker dayTimePicker = this.dayTimePicker;
        AppUtils.checkParameterIsNotNull(dayTimePicker, "this$0");
        // No lookup list is used here: the picker value is the hour itself, so a value of 14 sets
        // the hour to 14 on the 24-hour clock.
        dayTimePicker.getCalendar().set(Calendar.HOUR_OF_DAY, newVal);
        dayTimePicker.commitSelection(true);
    }

    public HourChangeListener(DayTimePicker dayTimePicker) {
        this.dayTimePicker = dayTimePicker;
    }
}
