/*
 * Asks the user to confirm an update to a booking, showing its car, time span and location
 * address, and lets them confirm or go back. The booking lives in the view model, and the booking
 * and car getters read it afresh on every access. Confirm calls the view model's updateBooking,
 * which changes the loading flag; updateUI reads that flag to enable or disable both buttons. A
 * value on the view model's resultEvent navigates away with the action that closes this flow.
 * Errors go to handleError, which shows them in the notification bar.
 */
package com.cyrelio.ui.booking.changeBookingLocation

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import app.binding.FragmentBookingChangeLocationConfirmationBinding
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.sharedmodels.dashboard.Car
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.DateFormatter
import com.instabug.library.logging.d_2
import extensions.navigateSafely
import extensions.observeLiveData
import extensions.loadImage
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeBookingLocationConfirmationFragment : BaseFragment(R.layout.fragment_booking_change_location_confirmation) {

    private val navArgs by navArgs<ChangeBookingLocationConfirmationFragmentArgs>()

    val binding: FragmentBookingChangeLocationConfirmationBinding by FragmentBindings.viewBinding(this, FragmentBookingChangeLocationConfirmationBinding::bind)
    /**
     * Lazy delegate: the view model is built from navArgs only when first accessed. That happens
     * in onViewCreated, after the fragment's arguments are available.
     */
    private val viewModel: ChangeBookingLocationConfirmationViewModel by viewModel { d_2.x(navArgs) }
    /**
     * Getters rather than stored values, so every updateUI call renders the view model's current
     * booking and car.
     */
    private val booking: Booking get() = viewModel.booking
    private val car: Car get() = booking.car
    val isLoading: Boolean get() = viewModel.loadingState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(binding.toolbar.appBarLayout, null, null, R.drawable.ic_arrow_back_white, green = true, showTextMenu = false, textMenuTitle = null)
        binding.titleTextView.text = getLocalizedString("change_location_confirmation_title")
        binding.changeLocationQuestionTextView.text = getLocalizedString("change_location_confirmation_subtitle")
        binding.cancelButton.text = getLocalizedString("button_cancel")
        binding.confirmButton.text = getLocalizedString("button_yes")
        binding.carImageView.loadImage(car.logoUrl)
        binding.cancelButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.confirmButton.setOnClickListener {
            viewModel.updateBooking()
        }

        // Registers updateUI and handleError as the callbacks for the view model's changes and
        // errors, so the button state follows the loading flag.
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)
        // The view model sets resultEvent only after the repository update and the event post
        // succeed, so this navigation runs only on success.
        observeLiveData(viewModel.resultEvent) {
            navigateSafely(ActionOnlyNavDirections(R.id.toCloseChangeBookingLocationFlow))
        }
        // Renders once immediately so the texts are filled even before any view model change
        // arrives.
        updateUI()
    }

    private fun updateUI() {
        binding.carClassAndLicenseTextView.text =
            resources.getString(R.string.text_comma_text, car.carClass, car.license)
        // The end date is only shown when the booking does not end on the day it starts
        binding.bookingIntervalTextView.text =
            "${getLocalizedString("date_from")} " +
                    "${DateFormatter.Companion.formatDateAbbrevMonth(requireContext(), booking.startTime)} " +
                    "${DateFormatter.Companion.formatHoursMinutes(requireContext(), booking.startTime)} " +
                    "${getLocalizedString("date_until")} " +
                    if (!DateFormatter.Companion.isSameDay(booking.startTime, booking.endTime)) {
                        "${DateFormatter.Companion.formatDateAbbrevMonth(requireContext(), booking.endTime)} " +
                                DateFormatter.Companion.formatHoursMinutes(requireContext(), booking.endTime)
                    } else {
                        // Example: a booking from 09:00 to 17:00 on the same day reads "from
                        // <date> 09:00 until 17:00". If it ends the next day, the end date is
                        // inserted before 17:00.
                        DateFormatter.Companion.formatHoursMinutes(requireContext(), booking.endTime)
                    }
        binding.locationTextView.text = car.location.address
        // Both buttons stay disabled while loading. This keeps a second confirm tap from starting
        // another updateBooking call, and stops the user leaving mid-request.
        binding.cancelButton.isEnabled = !isLoading
        binding.confirmButton.isEnabled = !isLoading

    }

    private fun handleError(e: Exception) {
        showErrorNotification(binding.notificationBar, e)
    }

}
