/*
 * Builds CountryViewModel; both positional constructor arguments are resolved by type from the
 * Koin scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.signup.country.CountryViewModel
import org.koin.core.definition.Definition

val CountryViewModelDefinition: Definition<CountryViewModel> =
    {
        CountryViewModel(
            get(),
            get()
        )
    }
