/*
 * Holds the street, house number and addition, postal code and city of an address; each part is
 * nullable and may be missing.
 */
package com.cyrelio.network.model.graphql.fragment

data class AddressFields(
  val street: String?,
  val houseNumber: Int?,
  val houseNumberAddition: String?,
  val postalCode: String?,
  val city: String?
) {
  override fun toString(): String =
      "AddressFields(street=$street, houseNumber=$houseNumber, houseNumberAddition=$houseNumberAddition, postalCode=$postalCode, city=$city)"
}
