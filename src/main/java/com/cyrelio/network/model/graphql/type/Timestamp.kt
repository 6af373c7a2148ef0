package com.cyrelio.network.model.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class Timestamp {
  companion object {
    /**
     * Unlike the other types here, a custom scalar: it has no Kotlin mapping, so its values are
     * read as untyped Any.
     */
    val type: CustomScalarType = CustomScalarType("Timestamp", "kotlin.Any")
  }
}
