/*
 * Builds the location-description view model for Koin by combining a caller-passed car with
 * travel-information and car repositories from the scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.booking.locationDescription.LocationDescriptionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationDescriptionViewModelFactory : (Scope, ParametersHolder) -> LocationDescriptionViewModel {
    /**
     * The car is never looked up in the scope, so callers must pass it when requesting this view
     * model.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = LocationDescriptionViewModel(
        // the car is the first definition parameter
        car = params.component1(),
        travelInformationRepository = scope.get(),
        carRepository = scope.get(),
    )
}
