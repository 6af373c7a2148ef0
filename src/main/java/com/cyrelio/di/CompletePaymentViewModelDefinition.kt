/*
 * Builds CompletePaymentViewModel from the payment details in the CompletePaymentFragmentArgs
 * passed as the first parameter, and resolves the registration, payment and configuration
 * repositories from the Koin scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.signup.payment.CompletePaymentFragmentArgs
import com.cyrelio.ui.signup.payment.CompletePaymentViewModel
import org.koin.core.definition.Definition

val CompletePaymentViewModelDefinition: Definition<CompletePaymentViewModel> =
    { (args: CompletePaymentFragmentArgs) ->
        CompletePaymentViewModel(
            paymentDetails = args.paymentDetails,
            registrationRepository = get(),
            paymentRepository = get(),
            configurationRepository = get()
        )
    }
