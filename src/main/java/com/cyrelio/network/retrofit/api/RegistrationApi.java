package com.cyrelio.network.retrofit.api;

import com.cyrelio.network.model.registration.AddressRequestDTO;
import com.cyrelio.network.model.registration.CountryDTO;
import com.cyrelio.network.model.registration.IxsafenCheckDataDTO;
import com.cyrelio.network.model.registration.IxsafenTokenResponseDTO;
import com.cyrelio.network.model.registration.PhysicalAddressDTO;
import com.cyrelio.network.model.registration.ProspectDTO;
import com.cyrelio.network.model.registration.RegistrationResponseDTO;
import com.cyrelio.network.model.registration.SaveCustomerPartialResponseDTO;
import com.cyrelio.network.model.registration.ValidateUsernameRequestDTO;
import com.cyrelio.network.model.subscription.SignUpSubscriptionTypeDTO;
import com.cyrelio.network.model.subscription.SubscriptionPricesDTO;
import com.cyrelio.network.model.verification.RequestPhoneVerificationDTO;
import com.cyrelio.network.model.verification.SignUpVerifyPhoneNumberDTO;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method takes a Continuation, so Retrofit treats it as a Kotlin suspend function. The Object
 * it returns is either the result or the suspension marker.
 */
public interface RegistrationApi {

    @POST("account/registrations/saveCustomerPartial/{id}")
    Object updateProspect(@Path("id") String id, @Body ProspectDTO prospectDTO, Continuation<? super SaveCustomerPartialResponseDTO> continuation);

    /**
     * Same path as updateProspect, without the trailing id segment.
     */
    @POST("account/registrations/saveCustomerPartial")
    Object createProspect(@Body ProspectDTO prospectDTO, Continuation<? super SaveCustomerPartialResponseDTO> continuation);

    @POST("account/registrations/{id}")
    Object registerUserForPartialCustomer(@Path("id") String id, @Body ProspectDTO prospectDTO, Continuation<? super RegistrationResponseDTO> continuation);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the relative paths around it.
     */
    @POST("/account/driversLicenses/createIxsafenCheck/{partialSaveId}")
    Object syncDriversLicenseStatusWithIxsafen(@Path("partialSaveId") String partialSaveId, @Body IxsafenCheckDataDTO checkDataDto, Continuation<? super Unit> continuation);

    /**
     * Root-relative like the call above. A null applicationId leaves the query parameter out,
     * while a null partialSaveId makes Retrofit throw.
     */
    @GET("/account/driversLicenses/getIxsafenSdkToken/{partialSaveId}")
    Object getIxsafenSdkToken(@Path("partialSaveId") String partialSaveId, @Query("applicationId") String applicationId, Continuation<? super IxsafenTokenResponseDTO> continuation);

    @POST("account/validations/username")
    Object validateUsername(@Body ValidateUsernameRequestDTO requestDTO, Continuation<? super String> continuation);

    @GET("account/countries/cult/{culture}")
    Object getCountriesByCulture(@Path("culture") String culture, Continuation<? super List<CountryDTO>> continuation);

    @POST("account/addresses/org/{organizationId}/complete")
    Object getAddress(@Path("organizationId") String organizationId, @Body AddressRequestDTO addressRequestDTO, Continuation<? super PhysicalAddressDTO> continuation);

    @POST("account/verifications/phone/request")
    Object requestPhoneVerificationCode(@Body RequestPhoneVerificationDTO requestPhoneVerificationDTO, Continuation<? super Unit> continuation);

    @POST("account/verifications/phone/verify")
    Object verifyPhoneNumber(@Body SignUpVerifyPhoneNumberDTO signUpVerifyPhoneNumberDTO, Continuation<? super Unit> continuation);

    /**
     * The int id is written into the path in decimal, whereas getAddress takes its organization id
     * as a String.
     */
    @GET("account/subscriptiontypes/org/{organization_id}/cult/{culture}")
    Object getSubscriptionsTypes(@Path("organization_id") int organizationId,
                                 @Path("culture") String culture,
                                 @Query("clientId") String clientId,
                                 @Query("categoryName") String categoryName,
                                 Continuation<? super List<SignUpSubscriptionTypeDTO>> continuation);

    @GET("account/subscriptiontypes/{subscriptionTypeId}/prices/cult/{culture}")
    Object getPricesForSubscriptionType(@Path("subscriptionTypeId") String id, @Path("culture") String culture, @Query("clientId") String clientId, Continuation<? super SubscriptionPricesDTO> continuation);


    // Helpers that fill in default argument values; the int parameter is the bit mask of omitted arguments.
    final class RegistrationApiDefaults {
        public static Object getPricesForSubscriptionTypeDefault(RegistrationApi defaultImpl, String id, String culture, String clientId, Continuation continuation, int i, Object param) {
            // Always sends the fixed client id "app_android_v1" as clientId.
            return defaultImpl.getPricesForSubscriptionType(id, culture, "app_android_v1", continuation);
        }

        public static Object getSubscriptionsTypesDefault(RegistrationApi defaultImpl, int organizationId, String culture, String clientId, String categoryName, Continuation continuation, int i, Object param) {
            // Bit 4 marks clientId as omitted and bit 8 marks categoryName as omitted. With i = 12
            // the call sends clientId "app_android_v1" and no categoryName.
            return defaultImpl.getSubscriptionsTypes(organizationId, culture, (i & 4) != 0 ? "app_android_v1" : null, (i & 8) != 0 ? null : categoryName, continuation);
        }
    }
}
