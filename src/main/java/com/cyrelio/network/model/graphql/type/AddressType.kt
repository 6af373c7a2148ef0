package com.cyrelio.network.model.graphql.type

import com.apollographql.apollo3.api.s_2

/**
 * Matching in safeValueOf is exact and case-sensitive on rawValue.
 */
enum class AddressType(val rawValue: String) {
  PRIVATE("PRIVATE"), 
  BUSINESS("BUSINESS"), 
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: s_2 = s_2("AddressType")

    /**
     * Unrecognised raw values map to UNKNOWN__ rather than throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): AddressType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
