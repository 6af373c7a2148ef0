/*
 * Builds a ChangeSubscriptionViewModel from fragment arguments passed as Koin parameters, plus one
 * dependency resolved from the scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.subscriptions.change.ChangeSubscriptionFragmentArgs
import com.cyrelio.ui.account.subscriptions.change.ChangeSubscriptionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeSubscriptionViewModelDefinition {
    /**
     * The first parameter must be ChangeSubscriptionFragmentArgs, or creation fails; only its
     * subscription is handed to the view model.
     */
    val instance = { scope: Scope, parametersHolder: ParametersHolder ->
        val args: ChangeSubscriptionFragmentArgs = parametersHolder.component1()
        ChangeSubscriptionViewModel(
            args.subscription,
            scope.get()
        )
    }
}
