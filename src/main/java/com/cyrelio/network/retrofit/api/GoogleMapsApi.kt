/*
 * Declares the Google Maps Directions and Distance Matrix calls. Each one passes its arguments,
 * the API key included, as query parameters, and any null argument is left out of the URL.
 */
package com.cyrelio.network.retrofit.api

import com.cyrelio.network.model.directions.DirectionsDTO
import com.cyrelio.network.model.directions.DistanceMatrixDTO

import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleMapsApi {

    @GET("directions/json")
    suspend fun getDirections(@Query("origin") origin: String?, @Query("destination") destination: String?, @Query("mode") mode: String?, @Query("key") key: String?): DirectionsDTO

    @GET("distancematrix/json")
    suspend fun getTravelDistanceMatrix(@Query("origins") origins: String?, @Query("destinations") destinations: String?, @Query("mode") mode: String?, @Query("key") key: String?): DistanceMatrixDTO

}
