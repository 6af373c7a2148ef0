/*
 * Wraps a DocumentDTO under a "Document" key, so its JSON sits one level deeper.
 */
package com.cyrelio.network.model.document

import com.google.gson.annotations.SerializedName

data class UploadableDocumentDTO(
    @SerializedName("Document")
    val document: DocumentDTO
)
