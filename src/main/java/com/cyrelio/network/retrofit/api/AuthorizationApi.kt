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
    suspend fun login(@Field("grant_type") grantType: String?, @Field("username") username: String?, @Field("password") password: String?, @Field("acr_values") captchaResponse: String?, @Field("scope") scope: String?): AuthDTO

    /**
     * Trades a refresh token for a new access token (and a new refresh token).
     */
    @POST("core/connect/token")
    @FormUrlEncoded
    suspend fun refreshToken(@Field("grant_type") grantType: String?, @Field("refresh_token") refreshToken: String?): AuthDTO
}
