/*
 * Supplies a LanguageManager that is built with no arguments and no scope lookups.
 */
package com.cyrelio.di

import language.LanguageManager
import org.koin.core.definition.Definition

val LanguageManagerDefinition: Definition<LanguageManager> = {
    LanguageManager()
}
