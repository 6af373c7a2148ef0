/*
 * Keeps feature flag states that start as a copy of the given defaults. Once loadFeatureFlags
 * runs, values from a FeatureFlagSource are laid over them, and until then lookups see only the
 * defaults. A flag found in neither reads as false.
 */
package com.cyrelio.repository.configuration

class ConfigurationRepository(
    private val connector: FeatureFlagSource,
    defaultFlags: Map<FeatureFlag, Boolean>
) {
    val featureFlags = LinkedHashMap(defaultFlags)

    suspend fun loadFeatureFlags() {
        // A remote key that matches no FeatureFlag value is ignored.
        connector.getValuesFromConnector().forEach { (key, value) ->
            FeatureFlag.values().find { it.value == key }?.let {
                featureFlags[it] = value
            }
        }
    }

    fun isFeatureEnabled(flag: FeatureFlag): Boolean {
        return featureFlags[flag] ?: false
    }

}
