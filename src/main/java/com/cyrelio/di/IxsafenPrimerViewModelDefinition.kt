/*
 * Creates the Ixsafen primer view model for Koin, resolving its registration repository and
 * translations provider from the scope without reading injection parameters.
 */
package com.cyrelio.di

import com.cyrelio.ui.signup.ixsafen.IxsafenPrimerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IxsafenPrimerViewModelDefinition : (Scope, ParametersHolder) -> IxsafenPrimerViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IxsafenPrimerViewModel {
        return IxsafenPrimerViewModel(
            registrationRepository = scope.get(),
            translationsProvider = scope.get()
        )
    }
}
