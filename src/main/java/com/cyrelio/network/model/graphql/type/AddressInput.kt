/*
 * GraphQL input value carrying five address fields; none is optional or defaulted.
 */
package com.cyrelio.network.model.graphql.type

data class AddressInput(
  val street: String,
  val houseNumber: Int,
  val houseNumberAddition: String,
  val postalCode: String,
  val city: String
)
