/*
 * Lets the user edit the car filters for the booking map and returns the chosen values to the
 * caller as a fragment result. The starting filter comes from the activity-shared
 * CarsFilterViewModel and seeds a screen-scoped CarsFilterEditViewModel. Switches and car-type
 * rows write into that edit model, and updateSwitches and updateUI read its carsFilter back into
 * the views. Apply sends "OK_RESULT" with eight boolean flags, while toolbar navigation sends
 * "CANCEL_RESULT" with an empty bundle; the shared model is only read here.
 */
package com.cyrelio.ui.booking.mapList

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.gms.internal.mlkit_vision_barcode.ViewModelObservers
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import app.binding.FragmentCarsFilterBinding
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.StatusBarStyle
import com.cyrelio.utils.applyStatusBarStyle
import com.instabug.library.logging.d_2
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CarsFilterFragment  : BaseFragment(R.layout.fragment_cars_filter)
{
    //region Init
    val binding : FragmentCarsFilterBinding by FragmentBindings.viewBinding(this, FragmentCarsFilterBinding::bind)
    /**
     * A getter with no backing field, so each access reads the edit model's current carsFilter and
     * never a stale copy.
     */
    val filters : CarsFilter get() = filterViewModel.carsFilter

    val sharedViewModel: CarsFilterViewModel by sharedViewModel()
    /**
     * Created for this fragment only, and its parameters are built from sharedViewModel.filter
     * when it is first created, so later edits stay in this model until Apply reads them.
     */
    val filterViewModel: CarsFilterEditViewModel by viewModel { d_2.x(sharedViewModel.filter) }


    /**
     * Covers only the five on/off flags; the three car-type exclusions are shown by dimming in
     * updateUI instead.
     */
    fun updateSwitches() = with(binding)
    {
        filterDiscountedCarsSwitch.setChecked(filters.onlyDiscounted)
        filterRailwayStationsSwitch.setChecked(filters.onlyNearRailwayStations)
        filterAvailableCarsSwitch.setChecked(filters.onlyAvailable)
        filterElectricCarsSwitch.setChecked(filters.onlyElectric)
        filterBusinessCarsSwitch.setChecked(filters.onlyBusiness)
    }

    fun updateUI()
    {
        with(binding)
        {
            val filter = filters

            // The lower the alpha values, the more disabled these views will appear.
            var alpha = if (filter.excludeCompactCars) 0.5f else 1.0f

            filterCarCompactImageView.setAlpha(alpha)
            filterCarCompactTextView.setAlpha(alpha)

            alpha = if (filter.excludeMidsizeCars) 0.5f else 1.0f
            filterCarMidsizeImageView.setAlpha(alpha)
            filterCarMidsizeTextView.setAlpha(alpha)

            alpha = if (filter.excludeVans) 0.5f else 1.0f
            filterCarVanImageView.setAlpha(alpha)
            filterCarVanTextView.setAlpha(alpha)
        }
    }
    //endregion

    // region Fragment lifecycle

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // The let only provides the activity that applyStatusBarStyle needs; all other setup goes
        // through binding.
        requireActivity().let { activity ->

            applyStatusBarStyle(activity, StatusBarStyle.GREEN)
            // Toolbar
            binding.toolbarTitleTextView.text = getLocalizedString("map_filters_title")
            // The empty bundle carries no filter values, so the caller gets none of the edits made
            // on this screen.
            binding.toolbar.setNavigationOnClickListener { setFragmentResult("CANCEL_RESULT", Bundle.EMPTY) }
            binding.resetButton.text = getLocalizedString("button_reset")

            // Filter car settings
            binding.filterDiscountedCarsTextView.text = getLocalizedString("map_filters_discount")
            binding.filterRailwayStationsTextView.text = getLocalizedString("map_filters_train_stations")
            binding.filterAvailableCarsTextView.text = getLocalizedString("map_filters_available")
            binding.filterElectricCarsTextView.text = getLocalizedString("map_filters_electric")
            binding.filterBusinessCarsTextView.text = getLocalizedString("map_filters_business")

            binding.filterCarTypesHeaderTextView.text = getLocalizedString("map_filters_car_type_header")
            binding.filterCarCompactTextView.text = getLocalizedString("map_filters_car_type_compact")
            binding.filterCarMidsizeTextView.text = getLocalizedString("map_filters_car_type_midsize")
            binding.filterCarVanTextView.text = getLocalizedString("map_filters_car_type_van")
            //Button
            binding.applyFiltersButton.text = getLocalizedString("button_apply")

            // The business cars filter is only shown to a logged-in user with a business role.
            var showBusinessCars = false
            // The user is only read once logged in, so exploring without an account never shows
            // the business filter.
            if ( filterViewModel.userRepository.hasAccessToken() )
            {
                filterViewModel.userRepository.getUser().accessInfo.let { access ->
                    showBusinessCars = access.isComplete()
                }
            }
            // GONE also removes the row's space from the layout, not just its visibility.
            binding.filterBusinessCarsLayout.visibility = if (showBusinessCars) View.VISIBLE else View.GONE

            // This runs before any change listener is attached, so setting the initial states here
            // does not call back into the view model.
            updateSwitches()

            // Reset button
            binding.resetButton.setOnClickListener {
                filterViewModel.resetFilters()
                // The listeners are attached by now, so setChecked fires them for each switch
                // whose state the reset changed.
                updateSwitches()
            }

            // Discounts
            binding.filterDiscountedCarsSwitch.setOnCheckedChangeListener(DiscountLocationsListener(this@CarsFilterFragment))

            // Train stations
            binding.filterRailwayStationsSwitch.setOnCheckedChangeListener(NsStationOnlyListener(this@CarsFilterFragment))

            // Available cars
            binding.filterAvailableCarsSwitch.setOnCheckedChangeListener(AvailableOnlyListener(this@CarsFilterFragment))

            // Electric cars
            binding.filterElectricCarsSwitch.setOnCheckedChangeListener { compoundButton, b ->  filterViewModel.updateElectricCars(b) }

            // Business cars
            binding.filterBusinessCarsSwitch.setOnCheckedChangeListener(ElectricOnlyListener(this@CarsFilterFragment))

            // Compact cars
            binding.filterCarCompactLayout.setOnClickListener { filterViewModel.updateCompactCars() }

            // Midsize cars
            binding.filterCarMidsizeLayout.setOnClickListener { filterViewModel.updateMidsizeCars() }

            // Van cars
            binding.filterCarVanLayout.setOnClickListener { filterViewModel.updateVans() }

            // Apply button
            binding.applyFiltersButton.setOnClickListener {
                // The bundle keys repeat the CarsFilter property names, and the caller must read
                // these exact keys. The values are read at click time, so they reflect the latest
                // edits and any reset.
                setFragmentResult(
                    "OK_RESULT", bundleOf(
                        "onlyDiscounted" to filters.onlyDiscounted,
                        "onlyNearRailwayStations" to filters.onlyNearRailwayStations,
                        "onlyAvailable" to filters.onlyAvailable,
                        "onlyElectric" to filters.onlyElectric,
                        "onlyBusiness" to filters.onlyBusiness,
                        "excludeCompactCars" to filters.excludeCompactCars,
                        "excludeMidsizeCars" to filters.excludeMidsizeCars,
                        "excludeVans" to filters.excludeVans
                    )
                )
            }

            // Refresh the UI on view model updates; errors are ignored.
            ViewModelObservers.observeValue(this@CarsFilterFragment, filterViewModel, ::updateUI) { }

            // Draws the dimming once directly so it is correct without waiting for the first
            // observer delivery.
            updateUI()
        }
    }
    // endregion
}
