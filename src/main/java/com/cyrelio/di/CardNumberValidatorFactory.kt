/*
 * Koin factory function that creates a new CardNumberValidator on each call; it needs nothing from
 * the scope or parameters.
 */
package com.cyrelio.di

import com.cyrelio.CardNumberValidator
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object CardNumberValidatorFactory : (Scope, a_2) -> CardNumberValidator {

    override fun invoke(scope: Scope, it: a_2): CardNumberValidator {
        return CardNumberValidator()
    }
}
