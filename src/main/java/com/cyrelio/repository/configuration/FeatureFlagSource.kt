/*
 * Suspends to fetch feature flags from a connector, mapped by name.
 */
package com.cyrelio.repository.configuration

interface FeatureFlagSource {
    suspend fun getValuesFromConnector(): Map<String, Boolean>
}
