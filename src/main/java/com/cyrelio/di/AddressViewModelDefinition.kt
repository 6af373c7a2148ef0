/*
 * Builds AddressViewModel from the AddressFragmentArgs passed as the first Koin parameter, copying
 * organization, account type and current address, and resolves the registration repository from
 * the scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.signup.address.AddressFragmentArgs
import com.cyrelio.ui.signup.address.AddressViewModel
import org.koin.core.definition.Definition

val AddressViewModelDefinition: Definition<AddressViewModel> =
    { (args: AddressFragmentArgs) ->
        AddressViewModel(
            organization = args.organization,
            accountType = args.accountType,
            currentAddress = args.address,
            registrationRepository = get()
        )
    }
