package com.cyrelio.network.retrofit.api

import com.cyrelio.network.model.AuthDTO

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Requests a token with form-encoded credentials.
 */

interface AuthorizationApi {

    /**
     * The fields go in the form body, not the URL.
     */
    @POST("core/connect/token")
    @FormUrlEncoded
    suspend fun login(@Field("grant_type") grantType: String?, @Field("username") email: String?, @Field("password") password: String?, @Field("acr_values") acrValues: String?, @Field("scope") scope: String?): AuthDTO

}
