package com.cyrelio.ui.roadTrips

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.gms.internal.mlkit_vision_barcode.ha_2
import com.google.android.gms.internal.mlkit_vision_common.m8_2
import com.google.android.gms.internal.mlkit_vision_text_common.z9_2
import com.cyrelio.R
import app.binding.FragmentRoadTripsBinding
import com.cyrelio.repository.configuration.FeatureFlag
import com.cyrelio.sharedmodels.booking.RoadTrip
import com.cyrelio.ui.BaseFragment
import ui.fragment2.FragmentUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Offers three fixed-length trips (day, two days, week); tapping a row opens the booking flow with
 * a booking priced from that row's lowest rate.
 */
class RoadTripsFragment : BaseFragment(R.layout.fragment_road_trips) {

    private val viewModel: RoadTripsViewModel by viewModel()
    private val binding: FragmentRoadTripsBinding by z9_2.q(this, BindFragmentRoadTrips)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbar.appBarLayout) { setupToolbar(this, getLocalizedString("road_trips_title"), leftSegment = R.drawable.ic_arrow_back_green) }
        with(binding) {
            titleTextView.text = getLocalizedString("road_trips_header_title")
            subtitleTextView.text = getLocalizedString("road_trips_header_subtitle")
            dayRoadTripRow.setDetails(
                getLocalizedString("road_trips_day"),
                getLocalizedString("road_trips_day_description"),
                getLocalizedString("price_from")
            )

            twoDayRoadTripRow.setDetails(
                getLocalizedString("road_trips_two_days"),
                getLocalizedString("road_trips_two_days_description"),
                getLocalizedString("price_from")
            )

            weekRoadTripRow.setDetails(
                getLocalizedString("road_trips_week"),
                getLocalizedString("road_trips_week_description"),
                getLocalizedString("price_from")
            )

            dayRoadTripRow.setOnClickListener {
                // The !! throws if roadTripFor returns null for the current mostExpensivePrice.
                val roadTrip = RoadTrip.Day.roadTripFor(viewModel.mostExpensivePrice)!!
                val bookingState = roadTrip.createBooking(
                    getRoadTripPrice(binding.dayRoadTripRow),
                    timezone = viewModel.configurationRepository.getStationTimezone()
                )

                safeNavigate(RoadTripsFragmentDirections.toBookingFlow(bookingState))
            }

            twoDayRoadTripRow.setOnClickListener {
                val roadTrip = RoadTrip.TwoDay.roadTripFor(viewModel.mostExpensivePrice)!!
                val bookingState = roadTrip.createBooking(
                    getRoadTripPrice(binding.twoDayRoadTripRow),
                    timezone = viewModel.configurationRepository.getStationTimezone()
                )

                safeNavigate(RoadTripsFragmentDirections.toBookingFlow(bookingState))
            }

            weekRoadTripRow.setOnClickListener {
                val roadTrip = RoadTrip.Week.roadTripFor(viewModel.mostExpensivePrice)!!
                val bookingState = roadTrip.createBooking(
                    getRoadTripPrice(binding.weekRoadTripRow),
                    timezone = viewModel.configurationRepository.getStationTimezone()
                )

                safeNavigate(RoadTripsFragmentDirections.toBookingFlow(bookingState))
            }

            changeButton.setOnClickListener {
                val roadTripBooking = viewModel.roadTrip!!
                // The stored booking is copied with the current user as driver; this throws if
                // either the booking or the user is null.
                safeNavigate(RoadTripsFragmentDirections.toBookingFlow(roadTripBooking.copy(driver = viewModel.userRepository.getUser()!!)))
            }
        }

        ha_2.v(this, viewModel, {
            updateUI()
        }, { error ->
            showErrorNotification(binding.notificationBar, error)
        })

        FragmentUtils.collectWhenResumed(this, viewModel.refreshEvent) {
            // Runs only while resumed, and throws if roadTrip is still null when the event
            // arrives.
            m8_2.e(this).navigate(RoadTripsFragmentDirections.toBookingFlow(viewModel.roadTrip!!))
        }

        // Draws the current state once, even before any update arrives.
        updateUI()
    }

    private fun updateUI() {
        FragmentUtils.applyDefaultTransition(this)

        with(binding) {
            // Read once so the three rows and the enabled check below all see the same prices.
            val priceInfo = priceInfo
            // A null price is passed to the row as it is, while prices are still unknown.
            dayRoadTripRow.setPriceInEuros(priceInfo?.lowestDayRateInEuros)
            twoDayRoadTripRow.setPriceInEuros(priceInfo?.lowestTwoDayRateInEuros)
            weekRoadTripRow.setPriceInEuros(priceInfo?.lowestWeekRateInEuros)

            // Per-hour figures are set only with the flag on; otherwise the rows keep whatever
            // they showed before.
            if (!viewModel.isDisabled && viewModel.configurationRepository.isEnabled(FeatureFlag.SHOW_CURRENT_ROAD_TRIPS_PRICES)) {
                dayRoadTripRow.setPricePerHours(RoadTrip.Day.hoursFor(viewModel.mostExpensivePrice))
                twoDayRoadTripRow.setPricePerHours(RoadTrip.TwoDay.hoursFor(viewModel.mostExpensivePrice))
                weekRoadTripRow.setPricePerHours(RoadTrip.Week.hoursFor(viewModel.mostExpensivePrice))
            }

            // Rows are tappable only with prices loaded, because the click handlers need them
            // through getRoadTripPrice.
            listOf(dayRoadTripRow, twoDayRoadTripRow, weekRoadTripRow).forEach { it.isEnabled = priceInfo != null }

            // Disable the rows and grey out their texts and icon
            listOf(dayRoadTripRow, twoDayRoadTripRow, weekRoadTripRow).forEach {
                if (!viewModel.isDisabled) {
                    it.isEnabled = false
                    it.binding.apply {
                        priceInEuros.setTextColor(ContextCompat.getColor(it.context, R.color.tBodySecondary))
                        pricePerHours.setTextColor(ContextCompat.getColor(it.context, R.color.tBodySecondary))
                        icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(it.context, R.color.tBodySecondary))
                    }
                }
            }

            if (!viewModel.isDisabled) {
                descriptionTextView.isVisible = true
                changeButton.isVisible = true
                descriptionTextView.text = getLocalizedString("road_trips_change_subsciption_description_free")
                changeButton.text = getLocalizedString("road_trips_change_subsciption_button_free")
            }

            //Update loading indicator
            loadingIndicator.isGone = !(viewModel.isLoading || viewModel.isLoadingMostExpensive)
        }
    }

    /**
     * Rows are matched by identity against the three bound rows, so any other row gets the week
     * rate. Throws if prices are null.
     */
    private fun getRoadTripPrice(item: RoadTripRow) = when (item) {
        binding.dayRoadTripRow -> priceInfo?.lowestDayRateInEuros!!
        binding.twoDayRoadTripRow -> priceInfo?.lowestTwoDayRateInEuros!!
        else -> priceInfo?.lowestWeekRateInEuros!!
    }

    /**
     * Read from the view model on every access, so two reads can differ.
     */
    private val priceInfo
        get() = viewModel.roadTripPrices
}
