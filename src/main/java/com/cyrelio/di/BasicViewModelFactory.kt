/*
 * Koin factory function that builds a fresh BasicViewModel on each call, with no dependencies from
 * the scope and no parameters.
 */
package com.cyrelio.di

import common.BasicViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object BasicViewModelFactory : (Scope, a_2) -> BasicViewModel {

    override fun invoke(scope: Scope, it: a_2): BasicViewModel {
        return BasicViewModel()
    }
}
