/*
 * Shows the details of one car, which arrives through the navigation arguments. Once the view
 * exists, it sets the localized title, makes the toolbar's navigation icon trigger the activity's
 * back handling, and fills the header with the car's details, a map at the car's position and its
 * license plate.
 */
package com.cyrelio.ui.explore

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.dashboard.Car
import com.cyrelio.ui.BaseFragment
import app.binding.CarDetailsBinding

class ExploreCarDetailsFragment : BaseFragment(R.layout.fragment_explore_car_details) {

    private val navArgs by navArgs<ExploreCarDetailsFragmentArgs>()

    private val binding by FragmentBindings.viewBinding(this, CarDetailsBinding::bind)

    val car: Car
        get() = navArgs.car

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            titleText.text = getLocalizedString("explore_car_details_title")
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

            header.setCarDetails(car)
            // The map is added only while the fragment is attached to an activity. When `activity`
            // is null, this step is skipped and the rest of the header is still filled.
            activity?.supportFragmentManager?.let {
                header.showMap(it, car.toLatLng())
            }
            // `Organization.NL` is passed for every car, whatever data the car itself carries.
            header.setLicensePlate(
                car.license,
                Organization.NL
            )
        }
    }
}
