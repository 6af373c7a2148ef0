/*
 * Updates a DayTimePicker's calendar when the day picker moves. The new picker index looks up a
 * day-of-year in one list and a year in the other, both are written to the calendar, and then
 * commitSelection(true) is called.
 */
package com.cyrelio.components.calendar;

import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.List;

import util.AppUtils;

public final class DateChangeListener implements NumberPicker.OnValueChangeListener {
    public final DayTimePicker dayTimePicker;
    public final List dayValues;
    public final List yearValues;

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        DayTimePicker dayTimePicker = this.dayTimePicker;
        List dayValues = this.dayValues;
        List yearValues = this.yearValues;
        AppUtils.checkParameterIsNotNull(dayTimePicker, "this$0");
        AppUtils.checkParameterIsNotNull(dayValues, "$daysValues");
        AppUtils.checkParameterIsNotNull(yearValues, "$yearValues");
        // Both lists share the picker index
        dayTimePicker.getCalendar().set(Calendar.DAY_OF_YEAR, ((Number) dayValues.get(newVal)).intValue());
        dayTimePicker.getCalendar().set(Calendar.YEAR, ((Number) yearValues.get(newVal)).intValue());
        dayTimePicker.commitSelection(true);
    }

    public DateChangeListener(DayTimePicker dayTimePicker, List dayValues, List yearValues) {
        this.dayTimePicker = dayTimePicker;
        this.dayValues = dayValues;
        this.yearValues = yearValues;
    }
}
