/*
 * Carries one image with its name and type as strings, and Gson maps each field to a capitalised
 * JSON key.
 */
package com.cyrelio.network.model.booking

import com.google.gson.annotations.SerializedName

data class CarServiceImageDTO (
    @SerializedName("ImageName")
    val imageName: String,

    @SerializedName("ImageType")
    val imageType: String,

    @SerializedName("Image")
    val image: String,
)
