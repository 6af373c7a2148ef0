/*
 * Declares the payment, bank-list and e-mandate calls of the account service. None of them returns
 * Response, so each one throws on a non-2xx status.
 */
package com.cyrelio.network.retrofit.api

import com.cyrelio.network.model.payments.PaymentDTO
import com.cyrelio.network.model.payments.PaymentStatusBody
import com.cyrelio.network.model.payments.ResponseBankDTOItem
import com.cyrelio.network.model.registration.EMandateUrlResponseDTO
import com.cyrelio.network.model.registration.PaymentResponseDTO
import com.cyrelio.network.model.registration.PaymentStatusDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApi {

    @POST("account/payments/")
    suspend fun sendPaymentInformation(@Body paymentDTO: PaymentDTO?): PaymentResponseDTO

    /**
     * The key comes back as the whole response body read as a String, which needs a converter on
     * the Retrofit instance that yields String.
     */
    @GET("account/payments/org/{organisationId}/paymenthod/{paymentMethodFunctionalKey}/publicKey")
    suspend fun getPublicKey(@Path("organisationId") organisationId: String?, @Path("paymentMethodFunctionalKey") paymentMethod: String?): String

    @GET("account/digitalSignatures/banks/org/{organisationId}")
    suspend fun getBanks(@Path("organisationId") organisationId: String?): List<ResponseBankDTOItem>

    @GET("account/digitalSignatures/banks/{functionalKey}/url/cust/{customerId}/cult/{culture}/org/{organisationId}")
    suspend fun getEmandateUrl(@Path("organisationId") organisationId: String?, @Path("culture") culture: String?, @Path("functionalKey") functionalKey: String?, @Path("customerId") customerId: String?, @Query("clientId") clientId: String?): EMandateUrlResponseDTO

    @POST("account/digitalSignatures/paymentStatus")
    suspend fun getPaymentStatus(@Body() paymentStatusBody: PaymentStatusBody?): PaymentStatusDTO

}
