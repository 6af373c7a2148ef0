/*
 * Builds SubscriptionTypeViewModel from the SubscriptionTypeFragmentArgs passed as the first
 * parameter, forwarding organization and account type, and resolves the registration repository
 * from the Koin scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.signup.subscriptiontype.SubscriptionTypeFragmentArgs
import com.cyrelio.ui.signup.subscriptiontype.SubscriptionTypeViewModel
import org.koin.core.definition.Definition

val SubscriptionTypeViewModelDefinition: Definition<SubscriptionTypeViewModel> =
    { (args: SubscriptionTypeFragmentArgs) ->
        SubscriptionTypeViewModel(
            organization = args.organization,
            accountType = args.accountType,
            registrationRepository = get()
        )
    }
