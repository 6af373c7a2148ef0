/*
 * Shows a car's details while a booking's location is being changed, and lets the user confirm the
 * change. The navigation arguments reach the view model as injection parameters, and the view
 * model holds the car, favourite flag, usage, prices and loading flags. Each change the view model
 * reports redraws the screen through updateUI, and errors go to handleError. A one-shot event from
 * the view model moves on to the update confirmation screen. The confirm button only asks the view
 * model to act, and the navigation itself waits for that event.
 */
package com.cyrelio.ui.booking.changeBookingLocation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.databinding.FragmentChangeBookingLocationCarDetailsBinding
import com.cyrelio.ui.BaseFragment
import com.instabug.library.logging.d_2
import extensions.navigate
import extensions.observeEvent
import extensions.plusDuration
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.Instant

class ChangeBookingLocationCarDetailsFragment : BaseFragment(R.layout.fragment_change_booking_location_car_details) {
    private val args: ChangeBookingLocationCarDetailsFragmentArgs by navArgs()
    private val binding: FragmentChangeBookingLocationCarDetailsBinding by FragmentBindings.viewBinding(this, FragmentChangeBookingLocationCarDetailsBinding::bind)

    // The navigation arguments are handed to the view model as injection parameters
    private val viewModel: ChangeBookingLocationCarDetailsViewModel by viewModel(
        parameters = { d_2.x(args) }
    )

    /**
     * The getter reads the view model on every access, so it always gives the view model's current
     * car.
     */
    private val car get() = viewModel.car

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewModelObservers.observeValue(this, viewModel, ::updateUI, ::handleError)

        // The event's payload is not used; the booking is rebuilt from the view model at the
        // moment the event arrives.
        observeEvent(viewModel.oneShotEvents) {
            navigate(ToBookingUpdateConfirmation(viewModel.buildBookingForCar()))
        }

        setUpToolbar(binding.toolbar.appBarLayout, getLocalizedString("change_location_title"), null, R.drawable.ic_arrow_back_green, showTextMenu = false, textMenuTitle = null)
        binding.carDetailsHeader.setCarDetails(car)
        // The map is only shown while an activity is attached, and it uses the activity's fragment
        // manager.
        activity?.supportFragmentManager?.let {
            binding.carDetailsHeader.showMap(it, car.toLatLng())
        }
        binding.carDetailsHeader.setLicensePlate(car.license, viewModel.userRepository.currentUser.organization)

        binding.ratesRow.setRateTexts(
            getLocalizedString("cost_calculator_per_hour"),
            getLocalizedString("cost_calculator_per_km"),
            getLocalizedString("cost_calculator_unavailable_subtitle")
        )

        binding.carDetailsHeader.setFavoriteButtonClickListener { viewModel.onToggleFavoriteSelected() }
        binding.ratesRow.setOnClickListener { navigate(ToCostCalculator(car, viewModel.buildBookingForCar().interval)) }
        binding.confirmButton.text = getLocalizedString("button_confirm")
        // The tap is tracked before the view model is asked to confirm, so it is recorded even if
        // confirming later fails.
        binding.confirmButton.setOnClickListener {
            analyticsTracker.track(TrackingEvent.BOOKING_SCHEDULED_CHANGE_LOCATION_CONFIRM)
            viewModel.onConfirmSelected()
        }

        // Draws the initial state once, so the screen is filled before any change is observed.
        updateUI()
    }

    private fun updateUI() {
        binding.confirmButton.isEnabled = viewModel.car.isAvailable
        binding.carDetailsHeader.setFavorite(viewModel.isFavorite)
        binding.carDetailsHeaderDivider.isVisible = viewModel.isElectricCar() || viewModel.isMember()
        binding.carBatteryRow.isVisible = viewModel.isElectricCar()
        // The third argument is true when the booking starts before now plus the default duration;
        // with a one-hour default, a booking starting in thirty minutes gives true.
        binding.carBatteryRow.update(
            viewModel.carUsage,
            viewModel.isLoadingCarUsage,
            Instant.now().plusDuration(ChangeBookingLocationCarDetailsViewModel.defaultDuration) > viewModel.buildBookingForCar().interval.start,
            stringResources
        )
        binding.ratesRow.isVisible = viewModel.isMember()
        binding.ratesRow.setLoading(viewModel.isLoadingCarPrices)
        binding.ratesRow.setCarPrices(viewModel.carPrices)
        // Rates can only be tapped once prices have finished loading and are present.
        binding.ratesRow.isEnabled = !viewModel.isLoadingCarPrices && viewModel.carPrices != null

        // This is the same bar that handleError passes on, so when the car is available, hiding it
        // also clears an earlier error notice.
        if (!car.isAvailable) {
            binding.notificationBar.showInfo(
                getLocalizedString("alert_change_location_unavailable_title"),
                getLocalizedString("alert_change_location_unavailable_subtitle")
            )
        } else
            binding.notificationBar.hide()
    }

    private fun handleError(exception: Exception) {
        showErrorNotification(binding.notificationBar, exception)
    }
}
