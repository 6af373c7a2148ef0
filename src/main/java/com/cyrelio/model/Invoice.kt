package com.cyrelio.model

/** An invoice of the customer; the document id fetches its PDF. */
data class Invoice(
    val id: String,
    val invoiceNr: String,
    val invoiceDate: String,
    val totalIncVat: Double,
    val documentId: String,
)
