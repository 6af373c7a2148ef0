/*
 * Runs the start screen's setup as a chain of checks that stops at the first one needing the
 * screen: feature flags, translations, analytics consent, OS level, first run, location
 * permission, tracking consent and then the user fetch. onViewAppeared and onRetrySelected rerun
 * the whole chain. So each blocking step records what it showed, either in preferences or in
 * locationPromptShown, and the next run moves past it. The screen reads isLoading and
 * isInitializationCompleted and reacts to one-shot events, while the button handlers only fire
 * navigation events.
 */
package com.cyrelio.ui.home

import com.cyrelio.LocationManager
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.repository.NetworkException
import com.cyrelio.repository.configuration.ConfigurationRepository
import com.cyrelio.repository.translation.LanguageRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.user.Role
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import helpers.containsAny
import helpers.trackDriverId
import storage.PreferenceMigrator

class HomeViewModel(
    val userRepository: UserRepository,
    val languageRepository: LanguageRepository,
    val locationManager: LocationManager,
    val sharedPreferencesUtil: PreferenceMigrator,
    val configurationRepository: ConfigurationRepository,
) :
    BaseViewModel() {

    var isLoading: Boolean by NotifyingProperty(false)
    var isInitializationCompleted: Boolean by NotifyingProperty(false)
    val unsupportedOsEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val firstRunEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val navigateToDriverEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val locationPermissionEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val trackingConsentEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val navigateToBusinessEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Held only in memory, so the location prompt blocks setup at most once for each view model
     * instance. After that, a missing permission no longer stops the chain.
     */
    private var locationPromptShown = false

    // The start screen's names for the state, the navigation events of its buttons, and what its
    // buttons and resumes call.
    val loadingState get() = isLoading
    val initializationCompleted get() = isInitializationCompleted
    val signupEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val loginEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val exploreEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /** Every time the start screen shows, the setup goes on from where it stopped. */
    fun onViewAppeared() = runAsync { performInitialSetup() }

    fun onRetrySelected() = onViewAppeared()

    /** Giving up after a failed user fetch: the session ends and the buttons show. */
    fun onCancelLoginSelected() {
        logout()
        markInitializationCompleted()
    }

    fun onSignupSelected() {
        analytics.track(TrackingEvent.START_SIGNUP)
        // Assigning the value is what fires the event; the Unit payload carries no data.
        signupEvent.value = null
    }

    fun onLoginSelected() {
        loginEvent.value = null
    }

    fun onExploreSelected() {
        exploreEvent.value = null
    }

    /** Tracking follows the consent the user gave; until they answer, it stays off. */
    private fun initAnalytics() {
        // An unanswered consent reads as null, so null and false both turn tracking off and only
        // an explicit true enables it.
        analytics.setEnabled(sharedPreferencesUtil.getBooleanOrNull("key_tracking_consent") == true)
    }

    private fun markInitializationCompleted() {
        isInitializationCompleted = true
    }

    suspend fun performInitialSetup() {
        isLoading = true
        try {
            configurationRepository.loadFeatureFlags()
        } catch (ex: Exception) {
            // A failure here does not stop the setup
        }
        try {
            languageRepository.loadTranslationsForCurrentLanguage()
        } catch (ex: Exception) {
            // Loading is cleared before the error is handled, so a retry starts from a screen that
            // is not loading.
            isLoading = false
            handleException(ex)
            return
        }
        try {
            initAnalytics()
        } catch (ex: Exception) {
            isLoading = false
            handleException(ex)
            return
        }
        // Nothing is recorded here, so devices below API 26 stop at this point on every run.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            isLoading = false
            unsupportedOsEvent.value = null
            return
        }
        // The default of true makes a missing key count as a first run. The flag is written after
        // the event fires, so the next run skips this branch.
        if (userRepository.sharedPreferencesUtil.preferences.getBoolean("key_first_run", true)) {
            isLoading = false
            firstRunEvent.value = null
            val prefsUtil = userRepository.sharedPreferencesUtil
            prefsUtil.putInt("key_version_code_run", 1)
            val editor = prefsUtil.preferences.edit()
            editor.putBoolean("key_first_run", false)
            editor.apply()
            return
        }
        // Example: permission denied on the first run fires the prompt and returns. On the next
        // run locationPromptShown is true, so setup falls through to the consent check.
        if (!locationManager.hasLocationPermission() && !locationPromptShown) {
            isLoading = false
            locationPermissionEvent.value = null
            locationPromptShown = true
            return
        }
        if (sharedPreferencesUtil.getBooleanOrNull("key_tracking_consent") == null) {
            // Unlike the other checks, the consent prompt does not return, and the user fetch goes
            // on with loading still set.
            trackingConsentEvent.value = null
        }

        try {
            val user = userRepository.fetchUser()
            // The second argument is true when the user holds any of the four business roles.
            analytics.setCustomer(
                user.organization.getCountryCode(),
                user.roles.containsAny(
                    Role.BUSINESS_DRIVER,
                    Role.BUSINESS_CONTRACT_DRIVER,
                    Role.BUSINESS_FLEET_MANAGER,
                    Role.BUSINESS_THIRD_PARTY
                ),
                user.customerId,
                user.getCurrentSubscription()?.id,
                user.getCurrentSubscription()?.type?.name
            )
            trackDriverId(user.driverId)
            markInitializationCompleted()

            // Pending drivers go to the business flow and everyone else goes to the driver flow.
            if (user.isPendingDriver()) {
                navigateToBusinessEvent.value = null
            } else {
                navigateToDriverEvent.value = null
            }
        } catch (ex: NetworkException.NotAuthenticatedException) {
            // An unauthenticated user still completes initialization, and the session is then
            // ended so the start buttons show.
            markInitializationCompleted()
            logout()
        } catch (ex: NetworkException.NotAuthorizedToAccessResourceException) {
            // An unauthorized user completes initialization without logging out.
            markInitializationCompleted()
        } catch (ex: Exception) {
            // Any other failure leaves isInitializationCompleted unchanged, which leaves retry or
            // cancel as the ways forward.
            handleException(ex)
        } finally {
            // Runs on every outcome of the user fetch, including the consent path that kept
            // loading set.
            isLoading = false
        }
    }
}
