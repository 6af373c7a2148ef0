/*
 * Shows the screen for a booked car that is away from its parking location. It fills labels from
 * localized strings and booking data, and picks the support number and plate image by the user's
 * organization. It offers three actions: extend the booking, show the designated location, or lock
 * the car. A coroutine tied to the view lifecycle refreshes the countdown. View-model observers
 * navigate to the confirmation or unavailable screen after an extension request.
 */
package com.cyrelio.ui.driveMode.farLocation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.components.calendar.ExtendDayTimeDialog
import app.binding.FragmentCarNotParkedOnHisLocationBinding
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.ui.driveMode.BaseDriveModeFragment
import com.cyrelio.ui.driveMode.end.DistanceType
import com.cyrelio.utils.DateFormatter
import com.cyrelio.utils.setTextWithHighlight
import extensions.dialPhoneNumber
import extensions.loadImage
import extensions.navigateSafely
import extensions.observe
import extensions.showDialog
import java.time.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toKotlinDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CarNotParkedOnHisLocationFragment : BaseDriveModeFragment(R.layout.fragment_car_not_parked_on_his_location) {

    private val navArgs: CarNotParkedOnHisLocationFragmentArgs by navArgs()
    val binding by FragmentBindings.viewBinding(this, FragmentCarNotParkedOnHisLocationBinding::bind)

    internal val viewModel: CarNotParkedOnHisLocationViewModel by viewModel()
    /**
     * Read from the view model on each access, so every use sees its current booking.
     */
    val booking: Booking get() = viewModel.currentBooking
    /**
     * Time from now until the interval end, clamped at zero. For example, an end 90 seconds ago
     * gives 0 seconds rather than minus 90, which also ends the refresh loop.
     */
    val remainingDuration: Duration
        get() = java.time.Duration.between(Instant.now(), viewModel.currentBooking.interval.end)
            .toKotlinDuration()
            .coerceAtLeast(0.seconds)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        setUpToolbar(
            binding.toolbar.appBarLayout,
            title = "",
            navIconResId = R.drawable.ic_arrow_back_green,
            showTextMenu = false,
            textMenuTitle = null
        )

        binding.untilTextView.text = getLocalizedString("date_until")
        binding.extendBookingButton.text = getLocalizedString("far_location_extend_booking")
        binding.returnCarButton.text = getLocalizedString("far_location_show_designated_parking_location")
        binding.closeCarButton.text = getLocalizedString("far_location_close_car")
        // Because this when is used as an expression, it must cover every Organization value. The
        // same holds for the plate-image choice below.
        val phoneNumber = when (viewModel.userRepository.user.organization) {
            Organization.NL -> getLocalizedString("support_phone_number_nl")
            Organization.DE -> getLocalizedString("support_phone_number_de")
        }
        // Only FAR_LOCATION selects the far-location text; every other distance type gets the
        // near-location wording.
        val text = if (navArgs.distanceType == DistanceType.FAR_LOCATION) {
            getLocalizedString("far_location_call_support")
        } else {
            getLocalizedString("near_location_call_support")
        }
        // The number is highlighted inside the sentence, while the click listener makes the whole
        // view dial it.
        binding.farLocationCallSupport.setTextWithHighlight(text, phoneNumber)
        binding.farLocationCallSupport.setOnClickListener {
            dialPhoneNumber(phoneNumber)
        }
        binding.farLocationReturnToAddress.text = getLocalizedString("far_location_return_to_address", booking.car.location.address)
        binding.bookingEndDateTextView.text = DateFormatter.Companion.formatDayAndTimeSpaced(requireContext(), booking.endTime, getLocalizedString("date_today"), getLocalizedString("date_tomorrow"))

        binding.carImageView.loadImage(viewModel.currentBooking.car.logoUrl)
        binding.licensePlateImageView.setImageResource(
            when (viewModel.userRepository.user.organization) {
                Organization.NL -> R.drawable.ic_license_plate_nl
                Organization.DE -> R.drawable.ic_license_plate_de
            }
        )
        binding.licensePlateTextView.text = viewModel.currentBooking.car.license

        binding.extendBookingButton.setOnClickListener {
            analyticsTracker.track(TrackingEvent.RIDE_DRIVE_MODE_EXTEND_RESERVATION)
            startTimePickerDialog()
        }
        binding.returnCarButton.setOnClickListener {
            navigateSafely(ToLocationDescriptionAction(booking.car))
        }
        binding.closeCarButton.setOnClickListener {
            navigateSafely(ActionOnlyNavDirections(R.id.toLockCarScreen))
        }

        // Refreshes the countdown every 5 seconds until the booking has ended
        viewLifecycleOwner.lifecycleScope.launch {
            // The condition is checked before each pass, so an already-ended booking never enters
            // the loop. Using viewLifecycleOwner's scope cancels the loop when the view is
            // destroyed.
            while (remainingDuration > 0.seconds) {
                updateUI()
                delay(5.seconds)
            }
        }

        // Registers updateUI and handleError with the view model, so state changes re-render and
        // errors show in the notification bar.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        observe(viewModel.bookingExtended) { extendedBooking ->
            navigateSafely(ToExtendBookingConfirmationAction(extendedBooking))
        }

        observe(viewModel.bookingExtensionConflict) { extendedBooking ->
            navigateSafely(ToExtendBookingUnavailableAction(extendedBooking))
        }

        // Renders at least once even when the booking has already ended and the loop body never
        // ran.
        updateUI()
    }

    private fun handleError(exception: Exception) {
        showErrorNotification(binding.notificationBar, exception)
    }

    /**
     * Disables all three action buttons while the view model is loading, so a second extension or
     * navigation tap is blocked. The countdown is passed as whole milliseconds; for example, 2 min
     * 30 s becomes 150000.
     */
    private fun updateUI() {
        val binding = binding
        for (view in listOf(binding.extendBookingButton, binding.returnCarButton, binding.closeCarButton)) {
            view.isEnabled = !viewModel.isLoading
        }
        binding.bookingCountdownTextView.text =
            DateFormatter.Companion.formatDurationSpannable(requireContext(), remainingDuration.inWholeMilliseconds)
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.track(TrackingEvent.RIDE_DRIVE_MODE_SCREEN)

        // The flag is cleared before showing the notification, so it appears once rather than on
        // every later resume.
        if (driveModeViewModel.shouldShowRequestPinSuccessNotification) {
            driveModeViewModel.shouldShowRequestPinSuccessNotification = false
            val binding = binding
            binding.notificationBar.showInfo(
                getLocalizedString("request_pin_success_notification_title"),
                getLocalizedString("request_pin_success_notification_subtitle")
            )
        }
    }

    /**
     * Builds the dialog from the current booking. On confirm, the interval keeps its start and
     * only the end is replaced. The bookingExtended and bookingExtensionConflict observers in
     * onViewCreated then navigate using the booking they receive.
     */
    private fun startTimePickerDialog() {
        val timePickerDialog = ExtendDayTimeDialog(booking, stringResources)
        timePickerDialog.onConfirm = { newEndTime ->
            viewModel.onExtendedBookingIntervalSelected(booking.interval.withEnd(newEndTime))
        }
        showDialog(timePickerDialog)
    }
}
