/*
 * Creates a ChangePhoneNumberViewModel for Koin, filling its single constructor argument from the
 * scope according to the expected type.
 */
package com.cyrelio.di

import com.cyrelio.ui.verification.changePhoneNumber.ChangePhoneNumberViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangePhoneNumberViewModelDefinition {
    val instance = { scope: Scope, parametersHolder: ParametersHolder ->
        ChangePhoneNumberViewModel(
            scope.get()
        )
    }
}
