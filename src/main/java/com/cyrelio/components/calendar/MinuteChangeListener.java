/*
 * Maps the minute picker's index to a minute through minuteValues, writes that minute into the
 * DayTimePicker's calendar, and calls commitSelection(true).
 */
package com.cyrelio.components.calendar;

import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.List;

import util.AppUtils;

public final class MinuteChangeListener implements NumberPicker.OnValueChangeListener {
    public final DayTimePicker dayTimePicker;
    public final List minuteValues;

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        DayTimePicker dayTimePicker = this.dayTimePicker;
        List minuteValues = this.minuteValues;
        AppUtils.checkParameterIsNotNull(dayTimePicker, "this$0");
        AppUtils.checkParameterIsNotNull(minuteValues, "$minuteValues");
        // The picker value is an index into minuteValues
        dayTimePicker.getCalendar().set(Calendar.MINUTE, ((Number) minuteValues.get(newVal)).intValue());
        dayTimePicker.commitSelection(true);
    }

    public MinuteChangeListener(DayTimePicker dayTimePicker, List minuteValues) {
        this.dayTimePicker = dayTimePicker;
        this.minuteValues = minuteValues;
    }
}
