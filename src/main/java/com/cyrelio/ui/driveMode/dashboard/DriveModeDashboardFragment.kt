/*
 * Shows the drive-mode dashboard for the view model's current booking: its end time, license
 * plate, car image, a countdown of remaining time, and buttons that log an analytics event and
 * open the related ride screens. The current user's organization picks both the support phone
 * number and the license-plate graphic. A coroutine tied to the view's lifecycle refreshes the
 * countdown every five seconds while time remains, and the view model's observer also calls
 * updateUI on state changes and handleError on failures. Extending the booking goes through a
 * day-time dialog whose confirmed end time is sent to the view model, which then emits either a
 * confirmed booking or a conflict, and each of these navigates onward.
 */
package com.cyrelio.ui.driveMode.dashboard

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.google.android.material.appbar.AppBarLayout
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.components.calendar.ExtendDayTimeDialog
import com.cyrelio.databinding.FragmentDriveModeDashboardBinding
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.ui.driveMode.BaseDriveModeFragment
import com.cyrelio.utils.DateFormatter
import extensions.dialPhoneNumber
import extensions.durationBetween
import extensions.loadImage
import extensions.navigateSafely
import extensions.observe
import extensions.showDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class DriveModeDashboardFragment :
    BaseDriveModeFragment(R.layout.fragment_drive_mode_dashboard) {

    private val viewModel: DriveModeDashboardViewModel by viewModel()

    private val binding: FragmentDriveModeDashboardBinding by
        FragmentBindings.viewBinding(this, FragmentDriveModeDashboardBinding::bind)

    override fun onResume() {
        super.onResume()
        analyticsTracker.track(TrackingEvent.RIDE_DRIVE_MODE_SCREEN)
        // The flag is cleared before the bar is shown, so the success notification appears only on
        // the first resume after the flag is set, not on later resumes.
        if (driveModeViewModel.shouldShowRequestPinSuccessNotification) {
            driveModeViewModel.shouldShowRequestPinSuccessNotification = false
            binding.notificationBar.showInfo(
                getLocalizedString("request_pin_success_notification_title"),
                getLocalizedString("request_pin_success_notification_subtitle")
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup App Bar
        setUpToolbar(
            binding.toolbar.appBarLayout as AppBarLayout,
            "",
            null,
            R.drawable.ic_arrow_back_green,
            false,
            false,
            null,
            false,
            null
        )

        // Setup button labels
        binding.untilTextView.text = getLocalizedString("date_until")
        binding.extendBookingButton.text = getLocalizedString("drive_mode_extend_button")
        binding.endBookingButton.text = getLocalizedString("drive_mode_end_button")
        binding.parkingUnavailableButton.text = getLocalizedString("drive_mode_menu_parking")
        binding.refuelingButton.text = getLocalizedString("drive_mode_menu_refueling")
        binding.reportDirtyCarButton.text = getLocalizedString("drive_mode_menu_dirty_car")
        binding.reportNewDamageButton.text = getLocalizedString("drive_mode_menu_new_damage")
        binding.forgotPinCodeButton.text = getLocalizedString("drive_mode_menu_forgot_pin")
        binding.customerSupportTitleTextView.text = getLocalizedString("drive_mode_support_header")

        binding.bookingEndDateTextView.text = DateFormatter.Companion.formatDayAndTimeSpaced(
            requireContext(),
            booking.endTime,
            getLocalizedString("date_today"),
            getLocalizedString("date_tomorrow")
        )
        // This when has no else branch, so it compiles only while NL and DE cover every
        // Organization value; adding a value needs a branch here and in the plate graphic below.
        val supportPhoneNumber = when (viewModel.userRepository.getUser().organization) {
            Organization.NL -> getLocalizedString("support_phone_number_nl")
            Organization.DE -> getLocalizedString("support_phone_number_de")
        }
        binding.customerSupportPhoneNumberTextView.text = supportPhoneNumber

        binding.licensePlateImageView.setImageResource(
            when (viewModel.userRepository.getUser().organization) {
                Organization.NL -> R.drawable.ic_license_plate_nl
                Organization.DE -> R.drawable.ic_license_plate_de
            }
        )
        binding.licensePlateTextView.text = viewModel.currentBooking.car.license
        binding.carImageView.loadImage(viewModel.currentBooking.car.logoUrl)
        binding.extendBookingButton.setOnClickListener { startTimePickerDialog() }
        binding.endBookingButton.setOnClickListener {
            analyticsTracker.track(TrackingEvent.RIDE_DRIVE_MODE_END_RIDE)
            navigateSafely(ActionOnlyNavDirections(R.id.toEndBookingChecklist))
        }

        // Each menu entry is tracked before its screen opens.
        binding.parkingUnavailableButton.setOnClickListener {
            analyticsTracker.track(TrackingEvent.RIDE_DRIVE_MODE_MENU_PARKING_CTA)
            navigateSafely(ActionOnlyNavDirections(R.id.toParkingUnavailableScreen))
        }
        binding.refuelingButton.setOnClickListener {
            analyticsTracker.track(TrackingEvent.RIDE_DRIVE_MODE_MENU_TANK)
            navigateSafely(ActionOnlyNavDirections(R.id.toRefuelingScreen))
        }
        binding.reportDirtyCarButton.setOnClickListener {
            analyticsTracker.track(TrackingEvent.RIDE_DRIVE_MODE_MENU_DIRTY)
            navigateSafely(ActionOnlyNavDirections(R.id.toDirtyCarCauseScreen))
        }
        binding.reportNewDamageButton.setOnClickListener {
            analyticsTracker.track(TrackingEvent.RIDE_DRIVE_MODE_MENU_DAMAGE)
            navigateSafely(ActionOnlyNavDirections(R.id.toReportNewDamage))
        }
        binding.forgotPinCodeButton.setOnClickListener { navigateSafely(ActionOnlyNavDirections(R.id.toForgotPinCodeScreen)) }
        // The number chosen above is captured once when the view is created, so the call button
        // dials the same number as the one shown.
        binding.callSupportButton.setOnClickListener { dialPhoneNumber(supportPhoneNumber) }

        // Refresh the countdown every 5 seconds until the booking has ended
        viewLifecycleOwner.lifecycleScope.launch {
            // The condition is checked before each pass, so if the booking has already ended when
            // the view is created, the loop never runs. Because the job runs in the view
            // lifecycle's scope, it is cancelled when the view is destroyed.
            while (remainingTime > 0.seconds) {
                updateUI()
                delay(5.seconds)
            }
        }

        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        // Observed for the view's lifetime, so navigation happens only while this screen is shown.
        observe(viewModel.extendedBooking) { extendedBooking ->
            navigateSafely(ToExtendBookingConfirmationAction(extendedBooking))
        }

        // A conflict sends the booking it carries to the unavailable screen instead of the
        // confirmation screen.
        observe(viewModel.extensionConflict) { extendedBooking ->
            navigateSafely(ToExtendBookingUnavailableScreenAction(extendedBooking))
        }

        // This call sets the countdown and button states right away, including the case where the
        // loop above does not run because no time remains.
        updateUI()
    }

    private fun updateUI() {
        // Only these five buttons are disabled while the view model is loading; the parking,
        // dirty-car and damage buttons stay enabled.
        listOf(
            binding.extendBookingButton,
            binding.endBookingButton,
            binding.refuelingButton,
            binding.forgotPinCodeButton,
            binding.callSupportButton
        ).forEach { item ->
            item.isEnabled = !viewModel.isLoading
        }

        // The countdown is formatted from whole milliseconds, so 90 seconds remaining is passed as
        // 90000.
        binding.bookingCountdownTextView.text = DateFormatter.Companion.formatDurationSpannable(
            requireContext(),
            remainingTime.inWholeMilliseconds
        )
    }

    private fun handleError(exception: Exception) {
        showErrorNotification(binding.notificationBar, exception)
    }

    private fun startTimePickerDialog() {
        analyticsTracker.track(TrackingEvent.RIDE_DRIVE_MODE_EXTEND_RESERVATION)

        // Inside apply, this refers to the dialog, so the fragment's booking is reached through
        // the labelled this. The new interval keeps the booking's start and replaces only its end.
        val timePickerDialog = ExtendDayTimeDialog(booking, stringResources).apply {
            onConfirm = { newEndTime ->
                val newInterval = this@DriveModeDashboardFragment.booking.interval.withEnd(newEndTime)
                viewModel.runAsync { viewModel.onExtendedBookingIntervalSelected(newInterval) }
            }
        }
        showDialog(timePickerDialog)
    }

    /**
     * This getter reads the view model on every access, so it always reflects the current booking
     * rather than a copy taken at creation.
     */
    private val booking: Booking get() = viewModel.currentBooking

    /**
     * Suppose the booking ends at 10:30:00 and it is now 10:28:15; the result is 1 minute 45
     * seconds. Once now is past the end, the negative duration is raised to zero, which shows a
     * zero countdown and stops the refresh loop.
     */
    private val remainingTime: Duration get() {
        val now = Instant.now()
        val end = viewModel.currentBooking.interval.end
        return durationBetween(now, end).coerceAtLeast(0.seconds)
    }
}
