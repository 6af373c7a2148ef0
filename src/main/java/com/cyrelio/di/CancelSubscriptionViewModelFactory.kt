/*
 * Builds the cancel-subscription view model for Koin with a user repository resolved from the
 * scope; definition parameters are ignored.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.subscriptions.CancelSubscriptionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CancelSubscriptionViewModelFactory : (Scope, ParametersHolder) -> CancelSubscriptionViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = CancelSubscriptionViewModel(
        userRepository = scope.get()
    )
}
