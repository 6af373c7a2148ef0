/*
 * Gson model of a document, read from the capitalized keys Data and FileName.
 */
package com.cyrelio.network.model.invoice

import com.google.gson.annotations.SerializedName

data class DocumentDTO (
    @SerializedName("Data")
    val data: String,
    @SerializedName("FileName")
    val fileName: String,
)
