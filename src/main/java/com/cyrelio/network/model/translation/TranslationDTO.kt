/*
 * Gson model of one translated text, keyed by control, culture, page and property ids, plus a
 * numeric id.
 */
package com.cyrelio.network.model.translation

import com.google.gson.annotations.SerializedName

data class TranslationDTO(
    @SerializedName("controlId")
    val controlId: String,
    @SerializedName("cultureId")
    val cultureId: String,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("pageId")
    val pageId: String,
    @SerializedName("propertyId")
    val propertyId: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("id")
    val id: Long,
)
