package com.cyrelio.network.retrofit.api;

import com.cyrelio.network.model.payments.PaymentDTO;
import com.cyrelio.network.model.payments.PaymentStatusBody;
import com.cyrelio.network.model.payments.ResponseBankDTOItem;
import com.cyrelio.network.model.registration.EMandateUrlResponseDTO;
import com.cyrelio.network.model.registration.PaymentResponseDTO;
import com.cyrelio.network.model.registration.PaymentStatusDTO;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PaymentApi {

    /**
     * The trailing slash is part of the path and is sent as written.
     */
    @POST("account/payments/")
    Object sendPaymentInformation(@Body PaymentDTO paymentDTO,
                                  Continuation<? super PaymentResponseDTO> continuation);

    /**
     * The body is returned as a String.
     */
    @GET("account/payments/org/{organisationId}/paymenthod/{paymentMethodFunctionalKey}/publicKey")
    Object getPublicKey(@Path("organisationId") String organisationId,
                        @Path("paymentMethodFunctionalKey") String paymentMethod,
                        Continuation<? super String> continuation);

    @GET("account/digitalSignatures/banks/org/{organisationId}")
    Object getBanks(@Path("organisationId") String organisationId,
                    Continuation<? super List<ResponseBankDTOItem>> continuation);

    /**
     * Path values are bound by name, not position. The parameter order here differs from the
     * segment order in the URL.
     */
    @GET("account/digitalSignatures/banks/{functionalKey}/url/cust/{customerId}/cult/{culture}/org/{organisationId}")
    Object getEmandateUrl(@Path("organisationId") String organisationId,
                          @Path("culture") String culture,
                          @Path("functionalKey") String functionalKey,
                          @Path("customerId") String customerId,
                          @Query("clientId") String clientId,
                          Continuation<? super EMandateUrlResponseDTO> continuation);

    /**
     * Despite the name this is a POST. The lookup keys travel in PaymentStatusBody.
     */
    @POST("account/digitalSignatures/paymentStatus")
    Object getPaymentStatus(@Body() PaymentStatusBody paymentStatusBody,
                            Continuation<? super PaymentStatusDTO> continuation);

}
