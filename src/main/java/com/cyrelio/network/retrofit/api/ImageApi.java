package com.cyrelio.network.retrofit.api;

import com.cyrelio.network.model.car.ImageDataDTO;
import com.cyrelio.network.model.car.ImageResponseDTO;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ImageApi {

    /**
     * refTime is sent as a plain number.
     */
    @GET("carservice/api/Image/GetCarImagesForUser")
    Object getImages(@Query("refTime") long refTime,
                     Continuation<? super ImageResponseDTO> continuation);

    @GET("carservice/api/Image/GetImageById")
    Object getImageById(@Query("imageId") String imageId,
                    Continuation<? super ImageDataDTO> continuation);
}
