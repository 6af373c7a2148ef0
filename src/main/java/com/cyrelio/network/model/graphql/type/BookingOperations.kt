package com.cyrelio.network.model.graphql.type

import com.apollographql.apollo3.api.x_2

/**
 * Carries no fields; only the companion's type entry, built from the name string.
 */
class BookingOperations {
  companion object {
    val type: x_2 = x_2("BookingOperations")
  }
}
