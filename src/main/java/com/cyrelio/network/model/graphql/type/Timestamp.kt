package com.cyrelio.network.model.graphql.type

import com.apollographql.apollo3.api.q_2

class Timestamp {
  companion object {
    /**
     * Unlike the other types here, built with no name argument.
     */
    val type: q_2 = q_2()
  }
}
