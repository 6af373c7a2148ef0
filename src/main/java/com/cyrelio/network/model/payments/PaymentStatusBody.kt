/*
 * Gson body identifying a transaction for a status query; only organizationId is renamed, and it
 * is sent as organisationId in JSON.
 */
package com.cyrelio.network.model.payments

import com.google.gson.annotations.SerializedName as b_2

data class PaymentStatusBody(
    val customerId: Int,
    @field:b_2("organisationId") val organizationId: Int,
    val transactionId: String
)
