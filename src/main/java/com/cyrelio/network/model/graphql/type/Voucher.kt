/*
 * Holds the GraphQL object type named Voucher, built from its name alone.
 */
package com.cyrelio.network.model.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Voucher {
  companion object {
    val type: ObjectType = ObjectType.Builder("Voucher").build()
  }
}
