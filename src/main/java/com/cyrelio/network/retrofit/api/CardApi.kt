/*
 * Declares the card-type and card-validation calls. The two paths with a leading slash resolve
 * from the host root and drop any path the base URL has, while getCardTypeId's relative path is
 * appended to it.
 */
package com.cyrelio.network.retrofit.api

import com.cyrelio.network.model.card.ValidateCardRequestDTO
import com.cyrelio.network.model.subscription.CardTypeDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CardApi {

    @GET("/account/cardtypes/org/{organisationId}/sub/{subscriptionTypeId}/cult/{culture}")
    suspend fun getCardTypes(@Path("organisationId") organisationId: Int, @Path("subscriptionTypeId") subscriptionTypeId: String?, @Path("culture") culture: String?, @Query("clientId") clientId: String?): List<CardTypeDTO>

    @POST("/account/validations/card")
    suspend fun validateCard(@Body() validateCardRequestDTO: ValidateCardRequestDTO?)

    @GET("accountservice/Card/CardtypeId")
    suspend fun getCardTypeId(): String

}
