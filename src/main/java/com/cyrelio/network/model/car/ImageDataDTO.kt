/*
 * Gson binds encodedImage by its property name, as no annotation renames it.
 */
package com.cyrelio.network.model.car

data class ImageDataDTO(
    val encodedImage: String?
)
