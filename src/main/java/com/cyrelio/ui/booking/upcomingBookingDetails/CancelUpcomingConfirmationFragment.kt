/*
 * Shows a confirmation screen for cancelling an upcoming booking, with the car's model, licence
 * and logo, the booking interval and, unless the fee is waived, the cancellation cost. The
 * fragment reads the booking through its view model and the read-only properties at the end of the
 * class. Tapping "yes" hands the cancellation to the view model. updateUI and handleError are
 * passed as callbacks to ViewModelObservers.observeValue. A separate cancelled event then
 * navigates out of the upcoming-booking flow.
 */
package com.cyrelio.ui.booking.upcomingBookingDetails

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import app.binding.FragmentBookingCancellationConfirmationBinding
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.sharedmodels.dashboard.Car
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.DateFormatter
import com.instabug.library.logging.d_2
import extensions.navigateSafely
import extensions.observeEvent
import extensions.loadImage
import org.koin.androidx.viewmodel.ext.android.viewModel

class CancelUpcomingConfirmationFragment : BaseFragment(R.layout.fragment_booking_cancellation_confirmation) {
    private val navArgs by navArgs<CancelUpcomingConfirmationFragmentArgs>()
    private val binding: FragmentBookingCancellationConfirmationBinding by FragmentBindings.viewBinding(
        this,
        FragmentBookingCancellationConfirmationBinding::bind
    )
    /**
     * Koin resolves the view model lazily, so the navigation arguments are first read when the
     * view model is first accessed.
     */
    private val viewModel: CancelUpcomingConfirmationViewModel by viewModel { d_2.x(navArgs) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = getLocalizedString("upcoming_booking_details_title"),
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )

        with(binding) {
            titleTextView.text = getLocalizedString("cancel_booking_title")
            carModelAndLicenseTextView.text = resources.getString(
                R.string.text_comma_text,
                car.model,
                car.license
            )
            // Builds "<from> <start date> <start time> <until> ..." where the end date is repeated
            // only if the booking spans days, e.g. same-day yields "... <until> <end time>" while
            // an overnight booking yields "... <until> <end date> <end time>".
            bookingIntervalTextView.text =
                "${getLocalizedString("date_from")} ${DateFormatter.Companion.formatDateAbbrevMonth(requireContext(), booking.startTime)} ${
                    DateFormatter.Companion.formatHoursMinutes(
                        requireContext(),
                        booking.startTime
                    )
                } " +
                        "${getLocalizedString("date_until")} ${
                            if (!DateFormatter.Companion.isSameDay(
                                    booking.startTime,
                                    booking.endTime
                                )
                            ) {
                                val interval =
                                    DateFormatter.Companion.formatDateAbbrevMonth(
                                        requireContext(),
                                        booking.endTime
                                    ) + " "
                                interval + DateFormatter.Companion.formatHoursMinutes(
                                    requireContext(),
                                    booking.endTime
                                )
                            } else {
                                DateFormatter.Companion.formatHoursMinutes(
                                    requireContext(),
                                    booking.endTime
                                )
                            }
                        }"

            yesButton.text = getLocalizedString("cancel_booking_yes_button")
            noButton.text = getLocalizedString("cancel_booking_no_button")

            carImageView.loadImage(car.logoUrl)

            // Going back needs no view model call and tracks no analytics event.
            noButton.setOnClickListener {
                findNavController().popBackStack()
            }
            // The event is tracked on every tap, before the view model starts the cancellation;
            // repeated taps are limited only by updateUI disabling both buttons while isCancelling
            // is true.
            yesButton.setOnClickListener {
                analyticsTracker.trackEvent(TrackingEvent.BOOKING_SCHEDULED_CANCEL_CONFIRM)
                viewModel.onCancelBookingSelected()
            }
        }

        // Both callbacks are bound to this fragment; updateUI takes no arguments and re-reads
        // every flag from the view model through the properties below.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        // Leaving uses an action-only direction, so nothing is passed to the destination.
        observeEvent(viewModel.cancelledEvent) {
            navigateSafely(
                ActionOnlyNavDirections(R.id.toCloseUpcomingBookingFlow)
            )
        }
    }

    private fun handleError(exception: Exception) {
        showErrorNotification(binding.notificationBar, exception)
    }

    /**
     * Derives all visibility and text from three flags, e.g. isLoading true hides the message,
     * cost and note and shows the spinner, while a waived fee with loading done shows only the
     * confirmation message.
     */
    private fun updateUI() {
        with(binding) {
            yesButton.isEnabled = !isCancelling
            noButton.isEnabled = !isCancelling
            // The spinner covers both the cancellation request and the loading of allowed
            // operations.
            loadingIndicator.visibility = if (isCancelling || isLoading) View.VISIBLE else View.GONE
            costTextView.visibility =
                if (isLoading || isCancelFeeWaived) View.GONE else View.VISIBLE
            noteTextView.visibility = if (isLoading || isCancelFeeWaived) View.GONE else View.VISIBLE
            messageTextView.visibility = if (isLoading) View.GONE else View.VISIBLE

            if (isCancelFeeWaived) {
                messageTextView.text = getLocalizedString("cancel_booking_confirmation")
            } else {
                messageTextView.text = getLocalizedString("cancel_booking_invoice_warning")
                costTextView.text = getLocalizedString(
                    "cancel_booking_cost",
                    booking.allowedOperations?.cancelFee?.text ?: ""
                )
                noteTextView.text = getLocalizedString("cancel_booking_note")
            }
        }
    }

    val booking: Booking
        get() = viewModel.booking

    val car: Car
        get() = booking.car

    /**
     * isCancelling reflects the view model's isLoading, whereas isLoading below reflects loading
     * of allowed operations; updateUI depends on this split.
     */
    val isCancelling: Boolean
        get() = viewModel.isLoading

    val isLoading: Boolean
        get() = viewModel.isLoadingAllowedOperations

    /**
     * Null allowed operations count as not waived, so the invoice warning, cost and note are
     * shown.
     */
    val isCancelFeeWaived: Boolean
        get() = viewModel.booking.allowedOperations?.canCancelWithoutCost ?: false
}
