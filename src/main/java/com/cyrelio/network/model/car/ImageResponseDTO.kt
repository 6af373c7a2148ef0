/*
 * Pairs the refTime value with the list of car images from JSON.
 */
package com.cyrelio.network.model.car

import com.google.gson.annotations.SerializedName as JsonName

data class ImageResponseDTO(
    @field:JsonName("refTime")
    val refTime: Long,
    @field:JsonName("carImages")
    val carImages: List<ImageDTO>
)
