package language

import com.cyrelio.sharedmodels.Language
import java.util.Locale

/**
 * The app's language: the device's language when the app has it (English, German, Dutch), else
 * English.
 */
class LanguageManager {
    fun currentLanguage(): Language =
        listOf(Language.ENGLISH, Language.GERMAN, Language.DUTCH).firstOrNull { it.code == getCurrentLanguage().language }
            ?: Language.ENGLISH

    fun getLanguage(): Language = currentLanguage()

    fun getCurrentLanguage(): Locale = Locale.getDefault()
}
