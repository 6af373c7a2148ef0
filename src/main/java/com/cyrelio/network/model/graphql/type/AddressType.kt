/*
 * Kotlin form of the GraphQL AddressType enum, with UNKNOWN__ as the fallback value.
 */
package com.cyrelio.network.model.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class AddressType(val rawValue: String) {
  PRIVATE("PRIVATE"), 
  BUSINESS("BUSINESS"), 
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("AddressType", listOf("PRIVATE", "BUSINESS"))

    /**
     * Exact, case-sensitive match on rawValue, so for example "business" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AddressType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
