/*
 * Holds one bank entry as country, functionalKey and name strings.
 */
package com.cyrelio.network.model.payments

data class ResponseBankDTOItem(
    val country: String,
    val functionalKey: String,
    val name: String
)
