/*
 * Runs a date-and-time range picker inside a dialog. A header shows both ends of the range and
 * marks the end being edited, and a picker below it edits that end. Picker changes go through
 * onStartTimeSelected or onEndTimeSelected, which clamp the instants and then call refreshViews to
 * push startTime, endTime and highlightedSection back into both views. The binding is created in
 * onCreateDialog, returned again by onCreateView, wired in onViewCreated and cleared in
 * onDestroyView, so code that touches the views depends on that order.
 */
package com.cyrelio.components.calendar

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyrelio.R
import com.cyrelio.Translator
import com.cyrelio.common.analytics.AnalyticsTracker
import app.binding.DayTimePickerBinding
import extensions.durationBetween
import extensions.plusDuration
import extensions.roundUpTo
import java.time.Instant
import java.time.temporal.TemporalAmount
import java.util.Calendar
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.core.context.GlobalContext
import org.threeten.extra.Interval
import org.threeten.extra.Years
import util.AppUtils

/**
 * Dialog for choosing a start and end time. Confirm passes the pair as an Interval. The header
 * decides which of the two the picker edits. The system recreates it without arguments, and then
 * onConfirm and onCancel are the no-op defaults.
 */
class DayTimeDialog(
    private val translationsProvider: Translator = GlobalContext.get().get(),
    private val tracking: AnalyticsTracker = GlobalContext.get().get()
) : DialogFragment(), Translator {
    /**
     * Non-null only between onCreateDialog and onDestroyView, and every binding!! in this class
     * relies on that window.
     */
    private var binding: DayTimePickerBinding? = null
    /**
     * Upper limit on how far endTime may lie after startTime; the default of 9999 years leaves the
     * end effectively unbounded.
     */
    var span: TemporalAmount = Years.of(9999)
    var onConfirm: (Interval) -> Unit = { _ -> }
    var onCancel: () -> Unit = {}
    private var highlightedSection = DayTimeHeader2.HighlightedSection.FROM

    /**
     * Starts at the next quarter-hour mark with a 15-minute range, which is also the shortest
     * range onEndTimeSelected allows.
     */
    private var startTime = Instant.now().roundUpTo(15.toDuration(DurationUnit.MINUTES))
    private var endTime = startTime.plusDuration(15.toDuration(DurationUnit.MINUTES))

    override fun onCreateDialog(savedInstanceState: Bundle?) : Dialog{


        binding = DayTimePickerBinding.inflate(layoutInflater, null, false)
        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
            .setView(binding!!.root)
            .setPositiveButton(translate("button_confirm")) { _, _ ->

                onConfirm(Interval.of(startTime, endTime))
                onCancel()
            }
            .setNegativeButton(translate("button_cancel")) { _, _ ->
                onCancel()
            }
        return builder.create()
    }

    fun onEndTimeSelected(value: Instant) {
        // With startTime 10:00 and a span of 2 hours, a pick of 10:05 rounds to 10:15 and is kept,
        // 09:50 rounds to 10:00 and is raised to 10:15, and 13:10 rounds to 13:15 and is cut to
        // 12:00.
        var temp = value.roundUpTo(15.toDuration(DurationUnit.MINUTES))

        val maxSpan = startTime.plusDuration(15.toDuration(DurationUnit.MINUTES))
        // Added through a zoned date-time because Instant.plus rejects calendar units such as
        // years or months.
        val maxAmount = AppUtils.toZonedDateTime(startTime)
            .plus(this.span)
            .toInstant()

        // The end stays at least 15 minutes after the start and within the allowed span.
        if (temp < maxSpan) {
            temp = maxSpan
        }

        endTime = if (temp <= maxAmount) temp else maxAmount
        refreshViews()
    }

    private fun refreshViews() {
        // Calls made before the view exists only update the stored times, and onViewCreated pushes
        // them out later.
        if (view == null) {
            return
        }
        // Each of these three header setters redraws the header on its own.
        binding!!.dayTimeHeader.startTime = startTime
        binding!!.dayTimeHeader.endTime = endTime
        binding!!.dayTimeHeader.highlightedSection = highlightedSection
        val datePicker = binding!!.dayTimePicker
        // The picker shows whichever end the header marks as being edited.
        val targetDate = if (highlightedSection === DayTimeHeader2.HighlightedSection.FROM)
            startTime
        else
            endTime
        datePicker.setDate(targetDate.toEpochMilli())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the view already inflated and set on the dialog in onCreateDialog, which the
        // fragment calls before this method.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.dayTimeHeader.setLabels(
            todayText = translate("date_today"),
            tomorrowText = translate("date_tomorrow"),
            fromText = translate("date_from"),
            toText = translate("date_until")
        )
        binding!!.dayTimePicker.todayLabel = translate("date_today")
        binding!!.dayTimePicker.tomorrowLabel = translate("date_tomorrow")
        binding!!.dayTimePicker.populatePickers(
            true
        )
        binding!!.dayTimeHeader.onHighlightedSectionChanged = { value: DayTimeHeader2.HighlightedSection ->
            onHighlightedSectionChanged(
                value
            )
        }
        // Routes every picker change to the end that is currently highlighted.
        binding!!.dayTimePicker.onDateChanged = { date: Calendar ->
            when (highlightedSection) {
                DayTimeHeader2.HighlightedSection.FROM -> onStartTimeSelected(date.toInstant())
                DayTimeHeader2.HighlightedSection.TO -> onEndTimeSelected(date.toInstant())
                // NONE has no end to edit, so a date change in that state throws.
                DayTimeHeader2.HighlightedSection.NONE -> throw IllegalStateException()
            }
        }
        refreshViews()
    }



    /**
     * Called back by the header after its own click handlers run, so the dialog's copy follows the
     * header.
     */
    fun onHighlightedSectionChanged(value: DayTimeHeader2.HighlightedSection) {
        highlightedSection = value
        refreshViews()
    }

    fun onStartTimeSelected(value: Instant) {
        // Keeps the current length so that moving the start shifts the whole range: start 10:00,
        // end 11:30 and a pick of 12:07 give 12:15 to 13:45.
        val duration = durationBetween(startTime, endTime)
        // A start picked in the past is pulled up to now before it is rounded up to the quarter.
        startTime = maxOf(Instant.now(), value).roundUpTo(15.toDuration(DurationUnit.MINUTES))
        endTime = startTime.plusDuration(duration)
        refreshViews()
    }

    override fun translate(key: String, vararg arguments: String): String {
        return translationsProvider.translate(key, *arguments)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after they are destroyed; refreshViews stops at
        // its view check before reaching the binding.
        binding = null
    }
}
