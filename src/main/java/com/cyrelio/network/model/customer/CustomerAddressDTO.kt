/*
 * Holds one customer address exchanged as JSON through Gson, with each property bound to a
 * capitalised key.
 */
package com.cyrelio.network.model.customer

import com.google.gson.annotations.SerializedName as b_2

/**
 * The annotations target backing fields because Gson maps JSON keys to fields, not to constructor
 * parameters or getters.
 */
data class CustomerAddressDTO(
    @field:b_2("Street")
    val street: String,
    @field:b_2("Address2")
    val address2: String,
    @field:b_2("Address3")
    val address3: String,
    @field:b_2("HouseNumber")
    val houseNumber: Int,
    @field:b_2("HouseNumberAddition")
    val houseNumberAddition: String,
    @field:b_2("PostalCode")
    val postalCode: String,
    @field:b_2("City")
    val city: String
)
