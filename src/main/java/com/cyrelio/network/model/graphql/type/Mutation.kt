/*
 * Holds the GraphQL object type named Mutation, built from its name alone.
 */
package com.cyrelio.network.model.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
