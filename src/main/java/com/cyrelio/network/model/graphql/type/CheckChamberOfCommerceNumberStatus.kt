package com.cyrelio.network.model.graphql.type

import com.apollographql.apollo3.api.s_2

/**
 * Each rawValue equals its constant's name, so lookup goes through rawValue.
 */
enum class CheckChamberOfCommerceNumberStatus(val rawValue: String) {
  Success("Success"), 
  Failed("Failed"), 
  ServiceUnavailable("ServiceUnavailable"), 
  Error("Error"), 
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: s_2 = s_2("CheckChamberOfCommerceNumberStatus")

    /**
     * Scans values() each call; any unmatched string, including different casing, yields
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CheckChamberOfCommerceNumberStatus =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
