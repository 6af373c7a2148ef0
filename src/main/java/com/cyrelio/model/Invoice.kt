package com.cyrelio.model

/** An invoice of the customer; the document id fetches its PDF. */
data class Invoice(
    val id: String,
    val invoiceNumber: String,
    val invoiceDate: String,
    val amount: Double,
    val documentId: String,
)
