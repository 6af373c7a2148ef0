/*
 * Kotlin form of the GraphQL TranslationSet enum, Web or Mobile, which TranslationsContextInput
 * requires as its set.
 */
package com.cyrelio.network.model.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class TranslationSet(val rawValue: String) {
  Web("Web"), 
  Mobile("Mobile"), 
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("TranslationSet", listOf("Web", "Mobile"))

    /**
     * Unmatched strings such as "web" fall back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): TranslationSet = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
