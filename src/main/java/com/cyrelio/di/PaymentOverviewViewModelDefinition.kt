/*
 * Builds PaymentOverviewViewModel only from the paymentDetails in the PaymentOverviewFragmentArgs
 * passed first, and fetches nothing from the Koin scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.signup.payment.PaymentOverviewFragmentArgs
import com.cyrelio.ui.signup.payment.PaymentOverviewViewModel
import org.koin.core.definition.Definition

val PaymentOverviewViewModelDefinition: Definition<PaymentOverviewViewModel> =
    { (args: PaymentOverviewFragmentArgs) ->
        PaymentOverviewViewModel(
            paymentDetails = args.paymentDetails
        )
    }
