package com.cyrelio.network.retrofit.api;

import com.cyrelio.network.model.directions.DirectionsDTO;
import com.cyrelio.network.model.directions.DistanceMatrixDTO;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Calls the Google Maps Directions and Distance Matrix web services.
 */
public interface GoogleMapsApi {

    /**
     * The API key travels in the query string, so it appears in every request URL.
     */
    @GET("directions/json")
    Object getDirections(@Query("origin") String origin,
                       @Query("destination") String destination,
                       @Query("mode") String mode,
                       @Query("key") String key,
                       Continuation<? super DirectionsDTO> continuation);

    @GET("distancematrix/json")
    Object getTravelDistanceMatrix(@Query("origins") String origins,
                                   @Query("destinations") String destinations,
                                   @Query("mode") String mode,
                                   @Query("key") String key,
                                   Continuation<? super DistanceMatrixDTO> continuation);
}
