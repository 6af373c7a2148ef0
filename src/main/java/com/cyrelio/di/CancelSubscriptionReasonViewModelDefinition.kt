package com.cyrelio.di

import com.cyrelio.ui.account.subscriptions.cancel.CancelSubscriptionReasonFragmentArgs
import com.cyrelio.ui.account.subscriptions.cancel.CancelSubscriptionReasonViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CancelSubscriptionReasonViewModelDefinition {
    /**
     * The caller must pass CancelSubscriptionReasonFragmentArgs as the first parameter, or
     * creation fails. Only the event's current subscription reaches the view model.
     */
    val instance = { scope: Scope, parametersHolder: ParametersHolder ->
        val args: CancelSubscriptionReasonFragmentArgs = parametersHolder.component1()
        CancelSubscriptionReasonViewModel(
            args.cancelSubscriptionReasonEvent.currentSubscription,
            scope.get()
        )
    }
}
