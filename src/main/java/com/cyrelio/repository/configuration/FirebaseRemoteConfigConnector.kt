/*
 * Fetches values from Firebase Remote Config and returns those that read as booleans, keyed by
 * parameter name. The cache and timeout settings are applied before each fetch. Any failure in
 * fetching returns an empty map, so no flag gets overlaid.
 */
package com.cyrelio.repository.configuration

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.cyrelio.repository.BuildConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await

class FirebaseRemoteConfigConnector : FeatureFlagSource {
    private val TAG = FirebaseRemoteConfigConnector::class.java.simpleName

    override suspend fun getValuesFromConnector(): Map<String, Boolean> {
        // The envProduction flavor keeps fetched values for 4 hours (14,400 s), and every other
        // flavor allows a refetch after 60 s.
        val expirationDurationInSeconds = when(BuildConfig.FLAVOR) {
            "envProduction" -> TimeUnit.HOURS.toSeconds(4L)
            else -> 60L
        }

        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = expirationDurationInSeconds
            fetchTimeoutInSeconds = 10
        }


        val remoteConfig = FirebaseRemoteConfig.getInstance()

        remoteConfig.setConfigSettingsAsync(configSettings)

        return try {
            // Fetched values are activated before they are read, so the values read below include
            // this fetch.
            remoteConfig.fetchAndActivate().await()
            Log.d(TAG, "Remote config succeeded")
            HashMap<String, Boolean>().apply {
                remoteConfig.all.forEach { (key, firebaseRemoteConfigValue) ->
                    try {
                        this[key] = firebaseRemoteConfigValue.asBoolean()
                    } catch (e: IllegalArgumentException) {
                        // values that aren't booleans are skipped
                    }
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "Remote config failed with exception ${e.localizedMessage}")
            HashMap()
        }

    }




}
