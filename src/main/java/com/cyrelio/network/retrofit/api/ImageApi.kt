/*
 * Fetches the user's car images, and single images by id, from carservice.
 */
package com.cyrelio.network.retrofit.api

import com.cyrelio.network.model.car.ImageDataDTO
import com.cyrelio.network.model.car.ImageResponseDTO

import retrofit2.http.GET
import retrofit2.http.Query

interface ImageApi {

    /**
     * refTime is sent as a plain number.
     */
    @GET("carservice/api/Image/GetCarImagesForUser")
    suspend fun getImages(@Query("refTime") refTime: Long): ImageResponseDTO

    /**
     * A null imageId leaves the query parameter out.
     */
    @GET("carservice/api/Image/GetImageById")
    suspend fun getImageById(@Query("imageId") imageId: String?): ImageDataDTO

}
