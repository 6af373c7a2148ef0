/*
 * Shows the confirmation screen for a newly created booking and lets the user add it to the
 * calendar or continue. The booking and its interval come from the navigation arguments, and the
 * booking is also handed to the view model when it is created. Tapping the calendar button asks
 * the view model for parking info, and the observer on parkingInfo then builds and launches a
 * calendar insert intent. The loading indicator follows viewModel.isLoading through updateUI,
 * which is called once at setup and again from the view model observer.
 */
package com.cyrelio.ui.booking.createBooking

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.databinding.FragmentBookingConfirmationBinding
import com.cyrelio.sharedmodels.ParkingInformation
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.DateFormatter
import extensions.loadImage
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.threeten.extra.Interval
import ui.fragment2.FragmentUtils

class CreateBookingConfirmationFragment : BaseFragment(R.layout.fragment_booking_confirmation) {
    private val binding by FragmentBindings.viewBinding(this, FragmentBookingConfirmationBinding::bind)
    private val args: CreateBookingConfirmationFragmentArgs by navArgs()
    /**
     * Read from the navigation arguments on every access rather than cached, so the value always
     * matches args.
     */
    private val booking: Booking
        get() = args.booking

    private val interval: Interval
        get() = args.bookingInterval

    /**
     * Koin builds the view model with the booking as its constructor parameter, so the view model
     * works on the same booking this screen shows.
     */
    private val viewModel by viewModel<CreateBookingConfirmationViewModel> { parametersOf(booking) }

    /**
     * The loading flag only decides whether a default transition starts before the indicator
     * changes; the visibility itself always comes from viewModel.isLoading.
     */
    private fun updateUI(loading: Boolean) {
        if (loading) {
            FragmentUtils.beginDefaultTransition(this)
        }
        binding.loadingIndicator.apply {
            isVisible = viewModel.isLoading
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(binding.toolbar.appBarLayout, null, null, null, true, false, null, false, null)

        binding.titleTextView.text = getLocalizedString("create_booking_confirm_title")
        binding.carModelAndLicenseTextView.text = getString(R.string.text_comma_text, booking.car.model, booking.car.license)

        val dateFromLabel = getLocalizedString("date_from")
        val dateFrom = dateFromLabel
        val dateToLabel = getLocalizedString("date_until")
        val dateTo = dateToLabel
        // Both ends are turned into epoch milliseconds because the DateFormatter helpers and the
        // same-day check all take millisecond values.
        val dateFromLong = interval.start.toEpochMilli()
        val dateToLong = interval.end.toEpochMilli()
        val bookingIntervalDateFromDate = DateFormatter.Companion.formatDateAbbrevMonth(requireContext(), dateFromLong)
        val bookingIntervalDateFromTime = DateFormatter.Companion.formatHoursMinutes(requireContext(), dateFromLong)
        val bookingIntervalDateToDate = DateFormatter.Companion.formatDateAbbrevMonth(requireContext(), dateToLong)
        val bookingIntervalDateToTime = DateFormatter.Companion.formatHoursMinutes(requireContext(), dateToLong)
        // On the same day the end date is left out, giving "from-label date time until-label
        // time"; across days it becomes "from-label date time until-label date time".
        binding.bookingIntervalTextView.text = if (DateFormatter.Companion.isSameDay(dateFromLong, dateToLong)) {
            "$dateFrom $bookingIntervalDateFromDate $bookingIntervalDateFromTime $dateTo $bookingIntervalDateToTime"
        } else {
            "$dateFrom $bookingIntervalDateFromDate $bookingIntervalDateFromTime $dateTo $bookingIntervalDateToDate $bookingIntervalDateToTime"
        }

        binding.addToCalendarTextView.text = getLocalizedString("calendar_add_reservation")
        binding.addToCalendarButton.text = getLocalizedString("calendar_add_reservation_button")
        binding.continueButton.text = getLocalizedString("button_continue")

        binding.carImageView.loadImage(booking.car.logoUrl)

        binding.addToCalendarButton.setOnClickListener {
            // This only asks for the parking info; the calendar screen opens later, from the
            // parkingInfo observer, once that data arrives.
            viewModel.getParkingInfo()
        }

        binding.continueButton.setOnClickListener {
            // Passes the booking under the key "booking" and sets "fromCreateBooking" to true.
            findNavController().navigate(
                R.id.action_createBookingConfirmation_to_bookingInProgress,
                bundleOf(
                    "booking" to booking,
                    "fromCreateBooking" to true
                )
            )
        }

        // The first callback reruns updateUI with a transition; the second shows each reported
        // Exception in a dialog whose single button only dismisses it.
        ViewModelObservers.observeValue(this, viewModel, { updateUI(true) }, { error: Exception ->
            MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(getErrorTitle(error))
                setMessage(getErrorSubtitle(error))
                setPositiveButton(getLocalizedString("alert_action_default_title"), null)
            }.show()
        })

        // Once the parking info arrives, open the calendar app with a prefilled event for the booking
        FragmentUtils.observe(this, viewModel.parkingInfo) { areaInfo: ParkingInformation ->
            val dateFrom = interval.start.toEpochMilli()
            val dateTo = interval.end.toEpochMilli()
            val title = getString(R.string.calendar_event_title, booking.car.location.address)
            // Each entry becomes a "label: value" line, and joining with a blank line keeps them
            // apart in the event description.
            val description = listOf(getString(R.string.text_colon_text, getLocalizedString("calendar_event_booking_location"), booking.car.location.address),
                getString(R.string.calendar_event_booking_car, getLocalizedString("calendar_event_booking_car"), booking.car.model, booking.car.license),
                getString(R.string.text_colon_text, getLocalizedString("calendar_event_booking_card_number"), booking.cardNumber.toString()),
                getString(R.string.text_colon_text, getLocalizedString("calendar_event_booking_parking_spot"), areaInfo.spot.takeUnless { it.isNullOrBlank() } ?: "-"),
                getString(R.string.text_colon_text, getLocalizedString("calendar_event_booking_parking_area"), areaInfo.area.takeUnless { it.isNullOrBlank() } ?: "-"),
                getString(R.string.text_colon_text, getLocalizedString("calendar_event_booking_parking_remark"), areaInfo.remark.takeUnless { it.isNullOrBlank() } ?: "-"))
                .joinToString("\n\n")
            // ACTION_INSERT on the Events content URI opens the calendar app's new-event screen,
            // prefilled from these extras, for the user to confirm.
            val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI).apply {
                // The calendar contract expects begin and end times as epoch milliseconds, which
                // is why the interval is converted again here.
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dateFrom)
                putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dateTo)
                putExtra(CalendarContract.Events.TITLE, title)
                putExtra(CalendarContract.Events.DESCRIPTION, description)
                putExtra(CalendarContract.Events.EVENT_LOCATION, booking.car.location.address)
            }
            startActivity(intent)
        }

        // Sets the indicator's starting visibility without a transition.
        updateUI(false)

        // Runs on every view creation, so returning to this screen asks for an app review again.
        viewModel.requestAppReview(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including when the user comes back from the calendar app.
        analyticsTracker.track(TrackingEvent.BOOKING_CONFIRMATION_SCREEN)
    }
}
