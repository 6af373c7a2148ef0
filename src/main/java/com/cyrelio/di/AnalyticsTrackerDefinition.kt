/*
 * Creates the analytics tracker for Koin from the Android context, which must have been registered
 * with Koin at startup or the lookup fails.
 */
package com.cyrelio.di

import com.cyrelio.common.analytics.AnalyticsTracker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnalyticsTrackerDefinition : (Scope, ParametersHolder) -> AnalyticsTracker {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AnalyticsTracker {
        return AnalyticsTracker(scope.androidContext())
    }
}
