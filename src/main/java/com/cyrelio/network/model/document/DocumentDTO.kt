/*
 * Gson maps this document payload by the capitalised JSON keys in each SerializedName, not by the
 * Kotlin property names.
 */
package com.cyrelio.network.model.document

import com.google.gson.annotations.SerializedName

/**
 * Only data is declared non-null; the other fields may be absent.
 */
data class DocumentDTO(
    @SerializedName("DocumentType")
    val documentType: String?,
    @SerializedName("MimeType")
    val mimeType: String?,
    @SerializedName("Data")
    val data: String,
    @SerializedName("FileName")
    val fileName: String?,
    @SerializedName("Description")
    val description: String?
)
