/*
 * Creates a SignUpPhoneVerificationViewModel from a String passed as the first Koin parameter and
 * one dependency resolved from the scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.verification.signupPhone.SignUpPhoneVerificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignUpPhoneVerificationViewModelDefinition {
    /**
     * Requesting this view model without that String parameter makes creation fail.
     */
    val instance = { scope: Scope, parametersHolder: ParametersHolder ->
        SignUpPhoneVerificationViewModel(
            parametersHolder.component1<String>(),
            scope.get()
        )
    }
}
