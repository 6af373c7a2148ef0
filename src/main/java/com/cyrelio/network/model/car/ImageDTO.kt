package com.cyrelio.network.model.car

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One car image of GetCarImagesForUser: imagePath is a URL, viewName names the view (see
 * CarImage.Type.fromViewName), encodedCarTypeId is the car type the image belongs to.
 */
data class ImageDTO(
    @field:JsonName("imagePath")
    val imagePath: String,
    @field:JsonName("viewName")
    val viewName: String,
    @field:JsonName("encodedCarTypeId")
    val encodedCarTypeId: String
)
