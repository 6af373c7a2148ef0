package com.cyrelio.di

import com.cyrelio.AppViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppViewModelFactory : (Scope, ParametersHolder) -> AppViewModel {
    /**
     * The handle is matched by type among the passed parameters, so its position does not matter;
     * the repositories are resolved by the type of each constructor slot.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AppViewModel(
        params.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
