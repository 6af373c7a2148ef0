/*
 * Shows the start and end of a time range as date and clock text, together with the range's total
 * length, and tints the end being edited. Every setter of startTime, endTime and
 * highlightedSection, and also setLabels, redraws all of it through refreshViews, so assigning
 * several properties in a row redraws once per assignment. A tap on either section logs an
 * analytics event, sets highlightedSection and then reports it through
 * onHighlightedSectionChanged.
 */
package com.cyrelio.components.calendar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cyrelio.R
import com.cyrelio.common.analytics.AnalyticsTracker
import com.cyrelio.common.analytics.TrackingEvent
import app.binding.DayTimeHeaderBinding
import extensions.durationBetween
import extensions.plusDuration
import java.time.Instant
import java.time.format.DateTimeFormatter
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import util.AppUtils

class DayTimeHeader2
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), KoinComponent {

    private val tracking: AnalyticsTracker by inject()

    // NONE is the starting state, in which neither section is tinted.
    enum class HighlightedSection {
        NONE,
        FROM,
        TO
    }

    // Declared ahead of the properties below so that it exists before any setter calls
    // refreshViews.
    private val binding = DayTimeHeaderBinding.inflate(AppUtils.getLayoutInflater(this), this, true)
    var startTime: Instant = Instant.now()
        set(value) {
            field = value
            refreshViews()
        }
    // Defaults to one hour after the start.
    var endTime: Instant = startTime.plusDuration(1.toDuration(DurationUnit.HOURS))
        set(value) {
            field = value
            refreshViews()
        }
    var highlightedSection = HighlightedSection.NONE
        set(value) {
            field = value
            refreshViews()
        }
    var onHighlightedSectionChanged: (HighlightedSection) -> Unit = {}

    private var fromLabel = "From"
    private var toLabel = "To"


    fun onUntilClick() {
        tracking.track(TrackingEvent.BOOKING_TIME_PICKER_CHANGE_UNTIL)
        // Setting the property redraws the view before the listener hears of the change.
        highlightedSection = HighlightedSection.TO
        onHighlightedSectionChanged(highlightedSection)
    }

    fun onFromClick() {
        tracking.track(TrackingEvent.BOOKING_TIME_PICKER_CHANGE_FROM)
        highlightedSection = HighlightedSection.FROM
        onHighlightedSectionChanged(highlightedSection)
    }

    init {
        binding.fromSection.setOnClickListener { onFromClick() }
        binding.untilSection.setOnClickListener { onUntilClick() }

    }

    // Recomputed on every read from the current ends.
    private val timespan: Duration get() =  durationBetween(startTime,endTime)

    fun setLabels(
        todayText: String,
        tomorrowText: String,
        fromText: String,
        toText: String,
    ) {
        this.fromLabel = fromText
        this.toLabel = toText
        refreshViews()
    }

    private fun refreshViews() {
        binding.fromText.text = fromLabel
        binding.untilText.text = toLabel


        val fromDate = AppUtils.toZonedDateTime(startTime).toLocalDateTime()
        val untilDate = AppUtils.toZonedDateTime(endTime).toLocalDateTime()
        // These patterns use the default locale, so the month abbreviation follows the device
        // language.
        val  formatterA = DateTimeFormatter.ofPattern("dd MMM")
        val  formatterB = DateTimeFormatter.ofPattern("HH:mm")

        binding.fromDate.text = formatterA.format(fromDate)
        binding.fromTime.text = formatterB.format(fromDate)

        binding.untilDate.text = formatterA.format(untilDate)
        binding.untilTime.text = formatterB.format(untilDate)

        // Hours are the total and are not wrapped at a day, so 26 h 30 min gives hours 26 and
        // minutes 30; seconds and nanoseconds are dropped.
        binding.durationTime.text = timespan.toComponents { hours, minutes, _, _ ->
            context.getString(
                R.string.time_format,
                hours,
                minutes,
            )
        }

        // The edited section gets secondaryGreen and the other gets primaryGreen, while NONE
        // leaves both in primaryGreen.
        val highlightedColor = context.getColor(R.color.secondaryGreen)
        val unhighlightedColor = context.getColor(R.color.primaryGreen)
        binding.fromSection.setBackgroundColor(
            if (highlightedSection == HighlightedSection.FROM) highlightedColor else unhighlightedColor
        )
        binding.untilSection.setBackgroundColor(
            if (highlightedSection == HighlightedSection.TO) highlightedColor else unhighlightedColor
        )
    }
}
