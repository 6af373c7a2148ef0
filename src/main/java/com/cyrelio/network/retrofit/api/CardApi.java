package com.cyrelio.network.retrofit.api;

import com.cyrelio.network.model.card.ValidateCardRequestDTO;
import com.cyrelio.network.model.subscription.CardTypeDTO;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CardApi {

    /**
     * A leading slash resolves against the host root, dropping any path in the base URL. clientId
     * is sent as a query parameter.
     */
    @GET("/account/cardtypes/org/{organisationId}/sub/{subscriptionTypeId}/cult/{culture}")
    Object getCardTypes(@Path("organisationId") int organisationId,
                        @Path("subscriptionTypeId") String subscriptionTypeId,
                        @Path("culture") String culture,
                        @Query("clientId") String clientId,
                        Continuation<? super List<CardTypeDTO>> continuation);

    /**
     * Also root-relative. Success is judged by the status code alone, since the body is ignored.
     */
    @POST("/account/validations/card")
    Object validateCard(@Body() ValidateCardRequestDTO validateCardRequestDTO,
                        Continuation<? super Unit> continuation);

    /**
     * Has no leading slash, so it resolves relative to the base URL path, unlike the two calls
     * above.
     */
    @GET("accountservice/Card/CardtypeId")
    Object getCardTypeId(Continuation<? super String> continuation);
}
