/*
 * Builds BusinessDetailsViewModel from the BusinessDetailsFragmentArgs passed as the first Koin
 * parameter; only companyDetails is forwarded, and the registration repository comes from the
 * scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.signup.businessDetails.BusinessDetailsFragmentArgs
import com.cyrelio.ui.signup.businessDetails.BusinessDetailsViewModel
import org.koin.core.definition.Definition

val BusinessDetailsViewModelDefinition: Definition<BusinessDetailsViewModel> =
    { (args: BusinessDetailsFragmentArgs) ->
        BusinessDetailsViewModel(
            details = args.companyDetails,
            registrationRepository = get(),
        )
    }
