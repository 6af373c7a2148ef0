/*
 * Builds the menu view model for Koin from one dependency resolved from the scope by type.
 */
package com.cyrelio.di

import com.cyrelio.ui.menu.MenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MenuViewModelFactory : (Scope, ParametersHolder) -> MenuViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = MenuViewModel(
        scope.get()
    )
}
