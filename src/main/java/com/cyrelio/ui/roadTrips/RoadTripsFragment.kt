/*
 * Shows three fixed-length road trip rows with localized texts and prices from RoadTripsViewModel,
 * and sends the user either to the booking flow or to a subscription change. onViewCreated sets
 * the static texts and click listeners once, draws the screen, and subscribes to view model
 * updates, each of which reruns updateUI. A row click stores the trip kind on the view model and
 * triggers a refresh. The refreshEvent observer then navigates with whatever kind is stored at
 * that moment. updateUI holds no state of its own and reads prices, flags and loading state from
 * the view model every time it runs.
 */
package com.cyrelio.ui.roadTrips

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import app.binding.FragmentRoadTripsBinding
import com.cyrelio.repository.configuration.FeatureFlag
import com.cyrelio.sharedmodels.booking.RoadTrip
import com.cyrelio.ui.BaseFragment
import com.google.android.material.appbar.AppBarLayout
import extensions.navigateSafely
import extensions.observeEvent
import ui.fragment2.FragmentUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Offers three fixed-length trips (day, two days, week); tapping a row opens the booking flow with
 * that road trip.
 */
class RoadTripsFragment : BaseFragment(R.layout.fragment_road_trips) {

    /**
     * This is resolved through Koin's `viewModel()` delegate, so it is tied to this fragment's
     * ViewModelStore and survives configuration changes.
     */
    private val viewModel: RoadTripsViewModel by viewModel()
    /**
     * Every `binding` access goes through this delegate, which is given BindFragmentRoadTrips as
     * the function that maps the root view to the binding.
     */
    private val binding: FragmentRoadTripsBinding by FragmentBindings.viewBinding(this, BindFragmentRoadTrips)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar title comes from the localized `road_trips_title` key. The text menu is
        // turned off, so no menu title is passed.
        with(binding.toolbar.appBarLayout) { setUpToolbar(this as AppBarLayout, getLocalizedString("road_trips_title"), navIconResId = R.drawable.ic_arrow_back_green, showTextMenu = false, textMenuTitle = null) }
        with(binding) {
            titleTextView.text = getLocalizedString("road_trips_header_title")
            subtitleTextView.text = getLocalizedString("road_trips_header_subtitle")
            // setDetails takes a title, a description and a price label. All three rows share the
            // same `price_from` label, and only their title and description keys differ.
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

            // The trip kind is set before the refresh, which opens the booking flow with it.
            dayRoadTripRow.setOnClickListener {
                viewModel.roadTrip = RoadTrip.Day
                viewModel.triggerRefresh()
            }

            twoDayRoadTripRow.setOnClickListener {
                viewModel.roadTrip = RoadTrip.TwoDay
                viewModel.triggerRefresh()
            }

            weekRoadTripRow.setOnClickListener {
                viewModel.roadTrip = RoadTrip.Week
                viewModel.triggerRefresh()
            }

            // Without a current subscription the click is ignored.
            changeButton.setOnClickListener {
                viewModel.getCurrentUser().currentSubscription?.let { navigateSafely(ToChangeSubscription(it)) }
            }
        }

        // The first callback ignores the emitted value and reruns updateUI, which pulls all its
        // state straight from the view model. The second callback shows errors in the screen's
        // notification bar.
        ViewModelObservers.observeValue(this, viewModel, {
            updateUI()
        }, { error ->
            showErrorNotification(binding.notificationBar, error)
        })

        // roadTrip is read when the event arrives, not when the row was clicked. If a second row
        // is tapped before the event fires, navigation uses the second row's kind.
        observeEvent(viewModel.refreshEvent) {
            // Throws if roadTrip is still null when the event arrives.
            NavHostFragment.findNavController(this).navigate(ToBookingFlow(viewModel.roadTrip!!))
        }

        // This first render runs before any update is observed. While roadTripPrices is still
        // null, each row gets a null price and is left disabled.
        updateUI()
    }

    private fun updateUI() {
        FragmentUtils.beginDefaultTransition(this)

        with(binding) {
            // A local snapshot is taken because the `priceInfo` getter re-reads the view model on
            // every access. The three price reads and the null check below therefore all see the
            // same object.
            val priceInfo = priceInfo
            dayRoadTripRow.setPriceInEuros(priceInfo?.lowestDayRateInEuros)
            twoDayRoadTripRow.setPriceInEuros(priceInfo?.lowestTwoDayRateInEuros)
            weekRoadTripRow.setPriceInEuros(priceInfo?.lowestWeekRateInEuros)

            // Per-hour prices are set only when isDisabled is false and the feature flag is on.
            // Otherwise the rows keep whatever per-hour text they already had. Each trip kind
            // derives its hours from the same mostExpensivePrice.
            if (!viewModel.isDisabled && viewModel.configurationRepository.isFeatureEnabled(FeatureFlag.SHOW_CURRENT_ROAD_TRIPS_PRICES)) {
                dayRoadTripRow.setPricePerHours(RoadTrip.Day.hoursFor(viewModel.mostExpensivePrice))
                twoDayRoadTripRow.setPricePerHours(RoadTrip.TwoDay.hoursFor(viewModel.mostExpensivePrice))
                weekRoadTripRow.setPricePerHours(RoadTrip.Week.hoursFor(viewModel.mostExpensivePrice))
            }

            // Rows are tappable only with prices loaded.
            listOf(dayRoadTripRow, twoDayRoadTripRow, weekRoadTripRow).forEach { it.isEnabled = priceInfo != null }

            // Disable the rows and grey out their texts and icon
            listOf(dayRoadTripRow, twoDayRoadTripRow, weekRoadTripRow).forEach {
                // This loop runs after the one above and overrides it. When isDisabled is false,
                // every row ends up disabled even if priceInfo is non-null, because the earlier
                // loop sets isEnabled to true and this one sets it back to false.
                if (!viewModel.isDisabled) {
                    it.isEnabled = false
                    it.binding.apply {
                        priceTextView.setTextColor(ContextCompat.getColor(it.context, R.color.tBodySecondary))
                        currentPriceTextView.setTextColor(ContextCompat.getColor(it.context, R.color.tBodySecondary))
                        navigationIndicator.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(it.context, R.color.tBodySecondary))
                    }
                }
            }

            // This is the same condition as the greying loop. When isDisabled is true, the
            // description and button visibility are not touched here, so they keep their layout or
            // earlier state.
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
     * The clicked row is matched by equality against the binding's rows, and any row other than
     * day or two-day falls through to the week rate. `!!` throws a NullPointerException when
     * priceInfo or the chosen rate is null.
     */
    private fun getRoadTripPrice(item: RoadTripRow) = when (item) {
        binding.dayRoadTripRow -> priceInfo?.lowestDayRateInEuros!!
        binding.twoDayRoadTripRow -> priceInfo?.lowestTwoDayRateInEuros!!
        else -> priceInfo?.lowestWeekRateInEuros!!
    }

    /**
     * There is no backing field. Each read returns the view model's current roadTripPrices, and
     * the property's type is inferred from it.
     */
    private val priceInfo
        get() = viewModel.roadTripPrices
}
