/*
 * Gson model of a translation batch: a Long reference time, a TranslationDTO list and an updates
 * flag.
 */
package com.cyrelio.network.model.translation

import com.google.gson.annotations.SerializedName

data class TranslationResponseDTO(
    @SerializedName("referenceTime")
    val referenceTime: Long,
    @SerializedName("translations")
    val translations: List<TranslationDTO> = listOf(),
    @SerializedName("updates")
    val updates: Boolean,
)
