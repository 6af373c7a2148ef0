package com.cyrelio.di

import com.cyrelio.AppViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppViewModelFactory : (Scope, ParametersHolder) -> AppViewModel {
    /**
     * The handle is matched by type among the passed parameters, so its position does not matter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AppViewModel(
        handle = params.get(),
        languageRepository = scope.get(),
        userRepository = scope.get(),
        preferenceMigrator = scope.get(),
        bookingRepository = scope.get(),
        deeplinkRepository = scope.get()
    )
}
