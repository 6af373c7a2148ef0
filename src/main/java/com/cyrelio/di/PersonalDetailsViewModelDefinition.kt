/*
 * Builds PersonalDetailsViewModel from the PersonalDetailsFragmentArgs passed first, forwarding
 * organization and mapping personalDetails into prospectInfo, and resolves the registration
 * repository from the Koin scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.signup.personalDetails.PersonalDetailsFragmentArgs
import com.cyrelio.ui.signup.personalDetails.PersonalDetailsViewModel
import org.koin.core.definition.Definition

val PersonalDetailsViewModelDefinition: Definition<PersonalDetailsViewModel> =
    { (args: PersonalDetailsFragmentArgs) ->
        PersonalDetailsViewModel(
            organization = args.organization,
            prospectInfo = args.personalDetails,
            registrationRepository = get()
        )
    }
