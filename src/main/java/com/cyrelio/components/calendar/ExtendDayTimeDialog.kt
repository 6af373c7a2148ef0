/*
 * A dialog for choosing a later end for a booking: a Material alert dialog hosts a day-time
 * picker, a duration line, a header and a notification bar. The view model holds the booking and
 * newBookingEndTime. A pick goes through the picker's onDateChanged, which rounds it and clamps it
 * between the current end and start plus Booking.maxDuration; with a current end of 14:00, a pick
 * of 12:30 is stored as 14:00. updateUI redraws the duration, the picker and the availability
 * notice from the view model, and the confirm button hands newBookingEndTime to onConfirm.
 * onCreateDialog must set binding before onCreateView and onViewCreated read it, and onDestroyView
 * clears it.
 */
package com.cyrelio.components.calendar

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.booking.Availability
import app.binding.ExtendDayTimePickerDialogBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.cyrelio.R
import com.cyrelio.Translator
import com.cyrelio.components.NotificationBar
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.utils.DateFormatter
import com.instabug.library.logging.d_2
import extensions.durationBetween
import extensions.roundUpTo
import java.time.Instant
import kotlin.time.Duration.Companion.minutes
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import util.AppUtils

/**
 * Dialog for choosing a new end time for a booking. Delegating to Translator supplies translate().
 * The system recreates it without arguments; after a configuration change the view model made
 * before still holds the booking, but onConfirm is the no-op default.
 */
class ExtendDayTimeDialog(
    booking: Booking? = null,
    private val translationsProvider: Translator = GlobalContext.get().get()
) : DialogFragment(),
    Translator by translationsProvider {

    /**
     * Koin's viewModel delegate is lazy; getViewModel reads it, and the lambda builds the creation
     * parameters from booking.
     */
    private val vm = viewModel<ExtendDayTimeViewModel> { d_2.x(booking) }
    /**
     * Set in onCreateDialog and cleared in onDestroyView; the !! reads elsewhere need it set.
     */
    private var binding: ExtendDayTimePickerDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the alert dialog builder hosts the view.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.widget_extend_day_time_picker_dialog, null, false)
        val dateTimePicker = AppUtils.findViewByIdRecursive<DayTimePicker>(view, R.id.dateTimePicker)
        val durationDifferenceSection = AppUtils.findViewByIdRecursive<LinearLayout>(view, R.id.durationDifferenceSection)
        val durationDifferenceTextView = AppUtils.findViewByIdRecursive<MaterialTextView>(view, R.id.durationDifferenceTextView)
        val extendBookingHeaderTextView = AppUtils.findViewByIdRecursive<MaterialTextView>(view, R.id.extendBookingHeaderTextView)
        val notificationBar = AppUtils.findViewByIdRecursive<NotificationBar>(view, R.id.notificationBar)
        // Each view must exist; the first missing one in this order is named in the thrown
        // exception.
        if (dateTimePicker == null || durationDifferenceSection == null || durationDifferenceTextView == null || extendBookingHeaderTextView == null || notificationBar == null) {
            val missingId = when {
                dateTimePicker == null -> R.id.dateTimePicker
                durationDifferenceSection == null -> R.id.durationDifferenceSection
                durationDifferenceTextView == null -> R.id.durationDifferenceTextView
                extendBookingHeaderTextView == null -> R.id.extendBookingHeaderTextView
                notificationBar == null -> R.id.notificationBar
                else -> error("Unreachable")
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The layout root must be a ConstraintLayout for this cast to succeed.
        binding =
            ExtendDayTimePickerDialogBinding(view as ConstraintLayout, dateTimePicker, durationDifferenceSection, durationDifferenceTextView, extendBookingHeaderTextView, notificationBar)
        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
        builder.setView(binding!!.root)
        // newBookingEndTime is read when the button is clicked, so onConfirm gets the last clamped
        // pick.
        builder.setPositiveButton(translate("button_confirm")) { _, _ ->
            onConfirm.invoke(getViewModel().newBookingEndTime)
        }
        // Either button closes the dialog; cancel adds nothing more.
        builder.setNegativeButton(translate("button_cancel")) { _, _ -> }
        return builder.create()
    }

    private fun updateUI() {
        val binding = binding!!
        // Time between the booking's current end and the chosen end; absoluteValue makes it a
        // positive amount shown after the plus sign.
        val diff = durationBetween(getViewModel().booking.interval.end!!, getStartTime())
        binding.durationDifferenceTextView.text = TextUtils.concat(
            requireContext().getString(R.string.plus),
            DateFormatter.Companion.formatDurationSpannable(
                requireContext(),
                diff.absoluteValue.inWholeMilliseconds
            )
        )
        // setDate does not fire onDateChanged, so redrawing the picker here does not write back to
        // the view model.
        binding.dateTimePicker.setDate(getStartTime().toEpochMilli())
        val videModel = getViewModel()
        // Checks the booking interval with its end moved to the chosen one; with no
        // carAvailability the result is null, which is not Unavailable, so the bar is hidden.
        val alternativeInterval = videModel.carAvailability?.checkAvailability(videModel.booking.interval.withEnd(videModel.newBookingEndTime))
        val showAlternativeInterval = alternativeInterval is Availability.Unavailable
        val notificationBar = binding.notificationBar
        if (showAlternativeInterval) {
            val suggestedInterval = (alternativeInterval as Availability.Unavailable).suggestedInterval
            // Shows the suggested interval's end as a relative day followed by hours and minutes.
            notificationBar.showInfo(
                "${translate("available_until")} ${
                    DateFormatter.Companion.formatRelativeDay(
                        requireContext(),
                        suggestedInterval.end.toEpochMilli(),
                        translate("date_today"),
                        translate("date_tomorrow")
                    )
                } ${
                    DateFormatter.Companion.formatHoursMinutes(
                        requireContext(),
                        suggestedInterval.end.toEpochMilli()
                    )
                }", null)
        } else {
            notificationBar.hide()
        }
    }

    /**
     * Called by the confirm button with the chosen end; the caller sets it after construction.
     */
    var onConfirm: (Instant) -> Unit = {}

    /**
     * Returns the same root that onCreateDialog already placed in the dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = binding!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!

        binding.run {
            extendBookingHeaderTextView.setText(translate("extend_booking_time_header"))
        }

        // The labels are set before this rebuild so the day list shows the translated today and
        // tomorrow prefixes; onDateChanged is still null on the freshly inflated picker, so
        // neither populatePickers call here writes to the view model.
        binding.run {
            dateTimePicker.apply {
                todayLabel = translate("date_today")
                tomorrowLabel = translate("date_tomorrow")
                populatePickers(true)
            }

            dateTimePicker.apply {
                // Loads the chosen end, which populatePickers rounds up to a quarter hour for
                // display.
                calendar.timeInMillis = getStartTime().toEpochMilli()
                populatePickers(true)
            }

            // Round the picked time to a quarter hour and keep it between the current end and the longest allowed booking
            dateTimePicker.onDateChanged = { time ->
                val viewModel = getViewModel()
                val roundedTime = time.toInstant().roundUpTo(15.minutes)
                val latestEnd = AppUtils.toZonedDateTime(viewModel.booking.interval.start)
                    .plus(Booking.maxDuration)
                    .toInstant()
                viewModel.newBookingEndTime = roundedTime.coerceIn(viewModel.booking.interval.end..latestEnd)
            }

            // Passes updateUI as the callback for this view model, tied to this fragment; the
            // direct call that follows fills the views at once.
            ViewModelObservers.observeValue(
                this@ExtendDayTimeDialog,
                getViewModel(),
                this@ExtendDayTimeDialog::updateUI
            ) { }
            updateUI()
        }
    }

    /**
     * Returns newBookingEndTime, the end being chosen.
     */
    private fun getStartTime() = getViewModel().newBookingEndTime
    private fun getViewModel() = vm.value

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references along with the view.
        binding = null
    }
}
