package com.cyrelio.network.retrofit.api;

import com.cyrelio.network.model.AuthDTO;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Requests a token with form-encoded credentials.
 */
public interface AuthorizationApi {

    /**
     * The fields go in the form body, not the URL. The trailing Continuation makes this suspend
     * for Kotlin callers.
     */
    @POST("core/connect/token")
    @FormUrlEncoded
    Object login(
            @Field("grant_type") String grantType,
            @Field("username") String email,
            @Field("password") String password,
            @Field("acr_values") String acrValues,
            @Field("scope") String scope,
            Continuation<? super AuthDTO> coroutine);

}
