/*
 * Kotlin form of the GraphQL DeploymentEnvironment enum, with Test, Acceptance and Production,
 * plus UNKNOWN__ for anything else.
 */
package com.cyrelio.network.model.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class DeploymentEnvironment(val rawValue: String) {
  Test("Test"), 
  Acceptance("Acceptance"), 
  Production("Production"), 
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DeploymentEnvironment", listOf("Test", "Acceptance", "Production"))

    /**
     * Searches values() in order; the string "UNKNOWN__" also matches its own entry.
     */
    fun safeValueOf(rawValue: String): DeploymentEnvironment = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
