/*
 * Shows the car from a past booking: a header with map, licence plate and favorite button, the
 * booking note when there is one, and the booked from/until times. navArgs.booking is handed,
 * through d_2.x, to the Koin viewModel factory, and the fragment then reads the booking back from
 * viewModel.booking. A tap on the favorite button goes to onToggleFavoriteSelected, while updateUI
 * and handleException are given to ViewModelObservers.observeValue, so the favorite icon and the
 * error bar follow the view model.
 */
package com.cyrelio.ui.booking.pastCarDetails

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.databinding.FragmentPastCarDetailsBinding
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.sharedmodels.dashboard.Car
import com.cyrelio.ui.BaseFragment
import com.instabug.library.logging.d_2
import ui.fragment2.FragmentUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class PastCarDetailsFragment : BaseFragment(R.layout.fragment_past_car_details) {

    private val navArgs by navArgs<PastCarDetailsFragmentArgs>()

    private val binding by FragmentBindings.viewBinding(this, FragmentPastCarDetailsBinding::bind)

    private val viewModel by viewModel<PastCarDetailsViewModel> { d_2.x(navArgs.booking) }

    /**
     * booking and car are getters, not stored copies, so each read goes back through the view
     * model.
     */
    private val booking: Booking get() = viewModel.booking

    private val car: Car get() = booking.car

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(
            binding.toolbar.appBarLayout,
            getLocalizedString("past_bookings_title"),
            null,
            R.drawable.ic_arrow_back_green,
            showTextMenu = false,
            textMenuTitle = null
        )

        binding.bookingNoteTextInputLayout.hint = getLocalizedString("past_booking_details_note_title")
        binding.bookingNoteTextInputLayout.helperText = getLocalizedString("past_booking_details_note_description")

        binding.carDetailsHeader.setCarDetails(car)
        // The map is shown only while the fragment has an activity; with no activity the let block
        // is skipped and no map is set up.
        activity?.supportFragmentManager?.let { binding.carDetailsHeader.showMap(it, car.toLatLng()) }
        binding.carDetailsHeader.setLicensePlate(car.license, viewModel.userRepository.getCurrentUser().organization)
        binding.carDetailsHeader.setFavoriteButtonClickListener { viewModel.onToggleFavoriteSelected() }

        // A null or blank note leaves the note field at its layout visibility; only a note with
        // non-whitespace text makes it VISIBLE and fills it.
        booking.note?.takeIf { it.isNotBlank() }?.let {
            binding.bookingNoteTextInputLayout.visibility = View.VISIBLE
            binding.bookingNoteEditText.setText(booking.note)
        }

        with(binding.timeOverview) {
            setLabels(
                getLocalizedString("date_today"),
                getLocalizedString("date_tomorrow"),
                getLocalizedString("date_starts_in"),
                getLocalizedString("date_from"),
                getLocalizedString("date_until")
            )
            setFromTime(booking.startTime)
            setUntilTime(booking.endTime)
            // The "starts in" countdown does not apply to a past booking
            binding.startsInGroup.visibility = View.GONE
        }

        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleException)

        // Called once directly with animated = false, so the first favorite state appears without
        // a transition.
        updateUI(animated = false)
    }

    /**
     * Refreshes only the favorite icon; because animated defaults to true, a call with no argument
     * starts the default transition first.
     */
    private fun updateUI(animated: Boolean = true) {
        if (animated) {
            FragmentUtils.beginDefaultTransition(this)
        }

        binding.carDetailsHeader.setFavorite(viewModel.isFavorite)
    }

    private fun handleException(e: Exception) {
        showErrorNotification(binding.notificationBar, e)
    }
}
