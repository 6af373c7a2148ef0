/*
 * A compound view that lets the user pick a day, hour and quarter hour. The first init inflates
 * the layout, checks that the colon and three number pickers exist, and keeps the pickers; the
 * second init fills them. The calendar field holds the chosen moment. populatePickers rounds it up
 * to a quarter hour, rebuilds each picker's values, selection and listener from it, and then calls
 * commitSelection, which reports a copy through onDateChanged. setDate loads a time from outside
 * the same way, but reports nothing.
 */
package com.cyrelio.components.calendar

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import app.binding.NumberPickersBinding
import com.cyrelio.R
import com.cyrelio.utils.DateFormatter
import java.util.Calendar
import util.AppUtils

/**
 * Takes a non-null AttributeSet, so it is built by inflating a layout.
 */
class DayTimePicker(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {
    companion object {
        /**
         * Lowest index of the day and hour pickers. Day index 0 is today, and the hour index
         * equals the hour.
         */
        const val INITIAL_INDEX = 0
    }

    /**
     * Receives a clone of calendar, so changing it leaves this picker's state alone; null means
     * nothing is reported.
     */
    var onDateChanged: ((Calendar) -> Unit)? = null
    /**
     * Day, hour and minute pickers, read back as firstPicker, secondPicker and thirdPicker.
     */
    val pickers: NumberPickersBinding

    init {
        val view = AppUtils.getLayoutInflater(this)
            .inflate(R.layout.widget_date_time, this, false)
        addView(view)
        val colonSign = AppUtils.findViewByIdRecursive<TextView>(view, R.id.colon_sign)
        val day = AppUtils.findViewByIdRecursive<NumberPicker>(view, R.id.picker_day)
        val hour = AppUtils.findViewByIdRecursive<NumberPicker>(view, R.id.picker_hour)
        val minute = AppUtils.findViewByIdRecursive<NumberPicker>(view, R.id.picker_minute)
        // The colon view is checked but not kept; the when names the first missing view in this
        // order, and getResourceName turns its ID into the full name for the message.
        if (colonSign == null || day == null || hour == null || minute == null) {
            val missingId = when {
                colonSign == null -> R.id.colon_sign
                day == null -> R.id.picker_day
                hour == null -> R.id.picker_hour
                minute == null -> R.id.picker_minute
                else -> error("Unreachable")
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        pickers =
            NumberPickersBinding(day, hour, minute)
    }
    /**
     * The chosen moment; populatePickers changes it in place when it rounds the minutes.
     */
    var calendar: Calendar = Calendar.getInstance()
    /**
     * Prefixes for today's and tomorrow's day labels; they stay empty until a caller sets them and
     * calls populatePickers again, so the first labels start with a space.
     */
    var todayLabel: String = ""
    var tomorrowLabel: String = ""

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below calendar and
     * the labels it reads; it passes true, but nothing is reported because onDateChanged is still
     * null.
     */
    init {
        populatePickers(isUserInteraction = true)
    }

    fun commitSelection(isUserInteraction: Boolean) {
        // setDate passes false, so a programmatic update does not fire onDateChanged.
        if (!isUserInteraction) return

        // Drop seconds and round the minutes up to the next quarter hour
        val rounded = Calendar.getInstance()
        rounded.timeInMillis = calendar.timeInMillis
        rounded.set(Calendar.SECOND, 0)
        rounded.set(Calendar.MILLISECOND, 0)
        // Rounds up to the next quarter: minute 37 has remainder 7, and 37 + 15 - 7 gives 45;
        // minute 52 gives 60, which the lenient Calendar carries into the next hour at :00. After
        // populatePickers this only drops seconds, because the minutes are already whole quarters.
        var minutes = rounded.get(Calendar.MINUTE)
        val remainder = minutes % 15
        if (remainder != 0) {
            minutes += 15
            rounded.set(Calendar.MINUTE, minutes - remainder)
        }
        // Written back into calendar so that the picker state and the reported copy agree.
        calendar.timeInMillis = rounded.timeInMillis
        onDateChanged?.invoke(calendar.clone() as Calendar)
    }

    fun populatePickers(isUserInteraction: Boolean) {
        var selectedDate = 0
        // Minutes round up to the next quarter hour, so the pickers and the listeners work on the
        // same shown time.
        val remainder = calendar.get(Calendar.MINUTE) % 15
        // Adds the gap to the next quarter: 10:52 gets 8 minutes and becomes 11:00, and the add
        // carries across hour and day.
        if (remainder != 0) calendar.add(Calendar.MINUTE, 15 - remainder)

        val dates = ArrayList<String>()
        val dateValues = ArrayList<Int>()
        val yearValues = ArrayList<Int>()
        val c = Calendar.getInstance()
        // c starts at now and moves one day on each pass after the first, giving 365 labels from
        // today on; dateValues and yearValues keep each index's day of year and year for
        // DateChangeListener.
        for (dayOffset in 0..<365) {
            c.add(Calendar.DATE, if (dayOffset == 0) 0 else 1)
            val day = Calendar.getInstance()
            day.timeInMillis = c.timeInMillis
            val label = if (DateUtils.isToday(day.timeInMillis)) {
                "$todayLabel ${
                    DateFormat.format(context.getString(R.string.day_picker_selection_without_week), day)
                }"
            } else if (!DateFormatter.DateFormatterImpl.INSTANCE.isTomorrow(day.timeInMillis)) {
                DateFormat.format(context.getString(R.string.day_picker_selection_with_week), day).toString()
            } else {
                "$tomorrowLabel ${
                    DateFormat.format(context.getString(R.string.day_picker_selection_without_week), day)
                }"
            }
            dates.add(label)
            dateValues.add(c.get(Calendar.DAY_OF_YEAR))
            yearValues.add(c.get(Calendar.YEAR))

            // Matches by day of year alone and the last match wins; if nothing matches, index 0
            // (today) stays selected.
            if (calendar.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR)) selectedDate =
                dayOffset
        }
        val dayPicker = pickers.firstPicker
        val hourPicker = pickers.secondPicker
        val minutePicker = pickers.thirdPicker

        dayPicker.displayedValues = dates.toTypedArray()
        dayPicker.minValue = INITIAL_INDEX
        dayPicker.maxValue = dates.size - 1
        dayPicker.value = selectedDate
        dayPicker.setOnValueChangedListener(DateChangeListener(this, dateValues, yearValues))

        val hourValues = ArrayList<String>()
        for (hour in 0..<24) {
            hourValues.add("%02d".format(hour))
        }
        hourPicker.displayedValues = hourValues.toTypedArray()
        hourPicker.minValue = INITIAL_INDEX
        hourPicker.maxValue = hourValues.size - 1
        val selectedHour = this.calendar.get(Calendar.HOUR_OF_DAY)
        // The labels run 00 to 23 from index 0, so HOUR_OF_DAY is used directly as the index.
        hourPicker.value = selectedHour
        hourPicker.setOnValueChangedListener(HourChangeListener(this))

        val minuteValues = ArrayList<String>()
        val minuteRef = ArrayList<Int>()
        // Four slots, indices 0 to 3 for minutes 0, 15, 30 and 45; minuteRef maps an index back to
        // its minute.
        for (minutes in 0 until 60 step 15) {
            minuteValues.add("%02d".format(minutes))
            minuteRef.add(minutes)
        }
        minutePicker.displayedValues = minuteValues.toTypedArray()
        minutePicker.minValue = 0
        minutePicker.maxValue = minuteValues.size - 1
        // No wrapping, so scrolling past 45 does not jump back to 00.
        minutePicker.wrapSelectorWheel = false
        val selectedMinutes = this.calendar.get(Calendar.MINUTE)
        // After the rounding above, the minute is 0, 15, 30 or 45, which land on indices 0, 1, 2
        // and 3.
        val selectedMinute = when {
            selectedMinutes >= 46 || selectedMinutes == 0 -> 0
            selectedMinutes >= 31 -> 3
            selectedMinutes >= 16 -> 2
            else -> 1
        }
        minutePicker.value = selectedMinute
        minutePicker.setOnValueChangedListener(
            MinuteChangeListener(
                this,
                minuteRef
            )
        )
        // The pickers show the quarter-rounded calendar; seconds are dropped and the callback
        // fires last.
        commitSelection(isUserInteraction)
    }

    /**
     * Used to redraw from outside; calendar ends up rounded up to a quarter hour as the pickers
     * are rebuilt.
     */
    fun setDate(time: Long) {
        calendar.timeInMillis = time
        populatePickers(isUserInteraction = false)
    }
}
