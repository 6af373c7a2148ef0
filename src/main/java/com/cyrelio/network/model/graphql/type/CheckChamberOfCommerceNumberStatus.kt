/*
 * Kotlin form of the GraphQL status enum for a chamber of commerce number check, covering four
 * schema values plus UNKNOWN__.
 */
package com.cyrelio.network.model.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class CheckChamberOfCommerceNumberStatus(val rawValue: String) {
  Success("Success"), 
  Failed("Failed"), 
  ServiceUnavailable("ServiceUnavailable"), 
  Error("Error"), 
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("CheckChamberOfCommerceNumberStatus", listOf("Success", "Failed", "ServiceUnavailable", "Error"))

    /**
     * Any raw string that does not exactly match a rawValue, such as "success", yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CheckChamberOfCommerceNumberStatus =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
