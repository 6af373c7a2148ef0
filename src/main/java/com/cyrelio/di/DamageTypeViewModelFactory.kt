/*
 * Koin factory function that creates a new DamageTypeViewModel on each call, with no constructor
 * arguments and no use of scope or parameters.
 */
package com.cyrelio.di

import com.cyrelio.ui.driveMode.damage.damageType.DamageTypeViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object DamageTypeViewModelFactory : (Scope, a_2) -> DamageTypeViewModel {

    override fun invoke(scope: Scope, it: a_2): DamageTypeViewModel {
        return DamageTypeViewModel()
    }
}
