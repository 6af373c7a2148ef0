/*
 * Creates the dashboard view model for Koin, resolving all nine of its collaborators from the
 * scope, among them repositories, preferences, location, app review and deeplink handling, and
 * reads no injection parameters.
 */
package com.cyrelio.di

import com.cyrelio.ui.dashboard.DashboardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DashboardViewModelDefinition : (Scope, ParametersHolder) -> DashboardViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DashboardViewModel {
        return DashboardViewModel(
            userRepository = scope.get(),
            carRepository = scope.get(),
            bookingRepository = scope.get(),
            cardRepository = scope.get(),
            registrationRepository = scope.get(),
            sharedPreferencesUtil = scope.get(),
            locationManager = scope.get(),
            appReviewManager = scope.get(),
            deeplinkRepository = scope.get(),
        )
    }
}
