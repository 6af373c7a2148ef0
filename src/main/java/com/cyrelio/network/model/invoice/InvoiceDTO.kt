/*
 * Gson model of one invoice that maps capitalised JSON keys to Kotlin properties; InvoiceDate
 * stays a string and Amount becomes a Double.
 */
package com.cyrelio.network.model.invoice

import com.google.gson.annotations.SerializedName as JsonKey

data class InvoiceDTO(
    @JsonKey("Id") val id: String,
    @JsonKey("InvoiceNumber") val invoiceNumber: String,
    @JsonKey("InvoiceDate") val invoiceDate: String,
    @JsonKey("Amount") val amount: Double,
    @JsonKey("DocumentId") val documentId: String
)
