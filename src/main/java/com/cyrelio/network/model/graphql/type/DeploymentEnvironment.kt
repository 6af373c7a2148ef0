package com.cyrelio.network.model.graphql.type

import com.apollographql.apollo3.api.s_2

/**
 * Matching in safeValueOf compares rawValue exactly, case included.
 */
enum class DeploymentEnvironment(val rawValue: String) {
  Test("Test"), 
  Acceptance("Acceptance"), 
  Production("Production"), 
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: s_2 = s_2("DeploymentEnvironment")

    /**
     * Unrecognised strings map to UNKNOWN__ instead of throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): DeploymentEnvironment = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
