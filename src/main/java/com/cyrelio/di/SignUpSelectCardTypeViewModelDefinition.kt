/*
 * Builds SignUpSelectCardTypeViewModel from the SignUpSelectCardTypeFragmentArgs passed as the
 * first parameter and forwards organization and subscription type. It resolves the card
 * repository, ovCardFormatValidator and registration repository by type from the Koin scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.signup.selectCard.SignUpSelectCardTypeFragmentArgs
import com.cyrelio.ui.signup.selectCard.SignUpSelectCardTypeViewModel
import org.koin.core.definition.Definition

val SignUpSelectCardTypeViewModelDefinition: Definition<SignUpSelectCardTypeViewModel> =
    { (args: SignUpSelectCardTypeFragmentArgs) ->
        SignUpSelectCardTypeViewModel(
            organization = args.organization,
            subscriptionType = args.subscriptionType,
            cardRepository = get(),
            ovCardFormatValidator = get(),
            registrationRepository = get()
        )
    }
