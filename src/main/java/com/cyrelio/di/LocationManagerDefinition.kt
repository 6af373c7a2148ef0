/*
 * Creates the location manager for Koin from the Android context, which has to be registered with
 * Koin before this definition runs.
 */
package com.cyrelio.di

import com.cyrelio.LocationManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocationManagerDefinition : (Scope, ParametersHolder) -> LocationManager {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocationManager {
        return LocationManager(scope.androidContext())
    }
}
