/*
 * Shared base for view models. It injects the authorization repository and the analytics tracker
 * through Koin and sends errors into errorEvent. It runs suspend work in viewModelScope, where
 * uncaught exceptions are logged and posted instead of crashing.
 */
package com.cyrelio.ui

import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import helpers.CarViewHelpers
import com.cyrelio.common.analytics.AnalyticsTracker
import com.cyrelio.repository.authorization.AuthorizationRepository
import com.cyrelio.utils.SingleLiveEvent
import com.cyrelio.utils.TriggerViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import storage.PreferenceMigrator

open class BaseViewModel : TriggerViewModel(), KoinComponent {
    private val authorizationRepository by inject<AuthorizationRepository>()
    val analytics by inject<AnalyticsTracker>()

    val errorEvent = SingleLiveEvent<Exception>()

    /**
     * Logs the exception under the concrete subclass's simple name, then hands it to postException
     * so observers of errorEvent receive it.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Log.e(this@BaseViewModel::class.java.simpleName, "", exception)
        postException(exception as Exception)
    }

    /**
     * Clears the session, drops the stored refresh token and removes every key listed in
     * PreferenceMigrator.keys, with one edit per key. It then resets the user-related analytics
     * fields and the user set on CarViewHelpers.
     */
    fun logout() {
        authorizationRepository.sessionManager.clear()
        authorizationRepository.sessionManager.preferences.edit {
            remove("authcacheimpl.refresh_token")
        }
        // Remove every stored user-specific preference key
        for (key in PreferenceMigrator.keys) {
            authorizationRepository.sharedPreferencesUtil.preferences.edit {
                remove(key)
            }
        }
        analytics.country = null
        analytics.customerType = null
        analytics.subscriptionType = null
        CarViewHelpers.setUser(null)
    }

    // Another name of postException in the view models.
    fun handleException(exception: Exception) = postException(exception)

    fun postException(exception: Exception) {
        errorEvent.value = exception
    }

    /**
     * The launched work is cancelled when viewModelScope is cleared, and any uncaught exception
     * from function goes to exceptionHandler.
     */
    fun runAsync(function: suspend () -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            function()
        }
    }
}
