/*
 * Koin factory function that creates a new PinCodeValidator on each call, with no dependencies
 * from scope or parameters.
 */
package com.cyrelio.di

import com.cyrelio.PinCodeValidator
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object PinCodeValidatorFactory : (Scope, a_2) -> PinCodeValidator {

    override fun invoke(scope: Scope, it: a_2): PinCodeValidator {
        return PinCodeValidator()
    }
}
