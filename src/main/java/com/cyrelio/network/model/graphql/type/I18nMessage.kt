/*
 * Holds the GraphQL object type named I18nMessage, built from its name alone.
 */
package com.cyrelio.network.model.graphql.type

import com.apollographql.apollo3.api.ObjectType

class I18nMessage {
  companion object {
    val type: ObjectType = ObjectType.Builder("I18nMessage").build()
  }
}
