/*
 * Fetches the supported languages and the current language's translations, and keeps the
 * translations in memory as a map from message id to text. loadTranslationsForCurrentLanguage
 * tries the GraphQL source first. If the fetch fails or returns null, it reads a per-language JSON
 * file in the app's files directory instead. Either way, it then rewrites that file with the map
 * it loaded. getTranslationFile gives the path for both the read and the write.
 */
package com.cyrelio.repository.translation

import android.content.Context
import com.cyrelio.network.retrofit.api.GraphQLApi
import com.cyrelio.network.retrofit.api.LanguageApi
import com.cyrelio.sharedmodels.Language
import language.LanguageManager
import errors.toNetworkException
import java.io.File
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class LanguageRepository(
    private val context: Context,
    private val languageApi: LanguageApi,
    private val languageManager: LanguageManager,
    private val graphQLApi: GraphQLApi
) {
    //translations of the current language - message id to value
    var translations: Map<String, String> = mapOf<String, String>()

    @Throws
    suspend fun getSupportedLanguages(): List<Language> {
        return try {
            languageApi.getSupportedLanguages().map { Language(it.cultureId) }
        } catch (e: Exception) {
            //rethrow as NetworkException where it can be mapped to one
            throw e.toNetworkException() ?: e
        }
    }

    /**
     * loads all translations for the current language and caches them in a file
     */
    @Throws(Exception::class)
    suspend fun loadTranslationsForCurrentLanguage() {
        // The language is read once so that the fetch, the cache read and the cache write all use
        // the same file.
        val language = languageManager.currentLanguage()
        try {
            // Entries with empty values are dropped. If a messageId repeats, associateBy keeps the
            // last value.
            translations = (graphQLApi.getTranslations()
                ?: throw Exception("No translations, try to load from cache"))
                .filter { it.value.isNotEmpty() }
                .associateBy({ it.messageId }, { it.value })
        } catch (e: Exception) {
            //fall back to the cached translations
            if (!getTranslationFile(language).exists()) {
                // With no cached file, the original exception reaches the caller and translations
                // keeps its previous value.
                throw e
            }
            translations =
                Json.decodeFromString(getTranslationFile(language).readText()) as Map<String, String>
        }

        // Runs after both the fresh load and the fallback, so the cache is always refreshed. A
        // write failure is thrown to the caller.
        getTranslationFile(language).writeText(Json.encodeToString(translations))
    }

    /**
     * For example, code "de" maps to filesDir/translations-de.json.
     */
    fun getTranslationFile(language: Language) =
        File(context.filesDir, "translations-" + language.code + ".json")
}
