/*
 * Backs the language settings screen: on creation it fetches the supported languages, and on
 * selection it saves the choice through the user repository, exposing the list, loading flag and
 * selection as notifying properties.
 */
package com.cyrelio.ui.account.language

import com.cyrelio.repository.translation.LanguageRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.Language
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class LanguageSettingsViewModel(
    val userRepository: UserRepository,
    val languageRepository: LanguageRepository
) :
    BaseViewModel() {
    var languages by NotifyingProperty(emptyList<Language>())

    var isLoading by NotifyingProperty(false)

    /**
     * Starts from the user's stored language, so the current choice shows before the list loads.
     */
    var selectedLanguage by NotifyingProperty(userRepository.currentUser.language)

    init {
        runAsync { loadAvailableCommunicationLanguages() }
    }

    private suspend fun loadAvailableCommunicationLanguages() {
        isLoading = true
        try {
            languages = languageRepository.getSupportedLanguages()
        } catch (e: Exception) {
            postException(e)
        }
        // Cleared outside the try, so a failed fetch still ends loading and leaves languages
        // empty.
        isLoading = false
    }

    fun onLanguageSelected(language: Language) {
        runAsync {
            isLoading = true
            // Set before the update so the choice shows at once, though it may be replaced by the
            // stored value afterwards.
            selectedLanguage = language
            try {
                userRepository.updateCommunicationLanguage(language)
            } catch (e: Exception) {
                postException(e)
            }
            // Show the language actually stored for the user, whether or not the update succeeded
            selectedLanguage = userRepository.currentUser.language
            isLoading = false
        }
    }
}
