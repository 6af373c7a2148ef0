/*
 * Declares the sign-up calls: saving a partial customer, driver's-license checks, username and
 * phone validation, address lookup, and subscription types and prices. The calls keyed by id or
 * partialSaveId put that value into the path. A null @Body or @Path argument fails in Retrofit
 * before sending, and a null query argument is left out.
 */
package com.cyrelio.network.retrofit.api

import com.cyrelio.network.model.registration.AddressRequestDTO
import com.cyrelio.network.model.registration.CountryDTO
import com.cyrelio.network.model.registration.IxsafenCheckDataDTO
import com.cyrelio.network.model.registration.IxsafenTokenResponseDTO
import com.cyrelio.network.model.registration.PhysicalAddressDTO
import com.cyrelio.network.model.registration.ProspectDTO
import com.cyrelio.network.model.registration.RegistrationResponseDTO
import com.cyrelio.network.model.registration.SaveCustomerPartialResponseDTO
import com.cyrelio.network.model.registration.ValidateUsernameRequestDTO
import com.cyrelio.network.model.subscription.SignUpSubscriptionTypeDTO
import com.cyrelio.network.model.subscription.SubscriptionPricesDTO
import com.cyrelio.network.model.verification.RequestPhoneVerificationDTO
import com.cyrelio.network.model.verification.SignUpVerifyPhoneNumberDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method suspends; Retrofit runs the call and resumes with the body.
 */
interface RegistrationApi {

    /**
     * Same route as createProspect with the id appended. A null id therefore fails in Retrofit
     * instead of falling back to a create.
     */
    @POST("account/registrations/saveCustomerPartial/{id}")
    suspend fun updateProspect(@Path("id") id: String?, @Body prospectDTO: ProspectDTO?): SaveCustomerPartialResponseDTO

    @POST("account/registrations/saveCustomerPartial")
    suspend fun createProspect(@Body prospectDTO: ProspectDTO?): SaveCustomerPartialResponseDTO

    @POST("account/registrations/{id}")
    suspend fun registerUserForPartialCustomer(@Path("id") id: String?, @Body prospectDTO: ProspectDTO?): RegistrationResponseDTO

    /**
     * The leading slash makes this call and getIxsafenSdkToken resolve from the host root,
     * dropping any path in the base URL, unlike the other calls here.
     */
    @POST("/account/driversLicenses/createIxsafenCheck/{partialSaveId}")
    suspend fun syncDriversLicenseStatusWithIxsafen(@Path("partialSaveId") partialSaveId: String?, @Body checkDataDto: IxsafenCheckDataDTO?)

    @GET("/account/driversLicenses/getIxsafenSdkToken/{partialSaveId}")
    suspend fun getIxsafenSdkToken(@Path("partialSaveId") partialSaveId: String?, @Query("applicationId") applicationId: String?): IxsafenTokenResponseDTO

    /**
     * The result is the whole body read as a String, so the Retrofit instance needs a converter
     * that produces String.
     */
    @POST("account/validations/username")
    suspend fun validateUsername(@Body requestDTO: ValidateUsernameRequestDTO?): String

    @GET("account/countries/cult/{culture}")
    suspend fun getCountriesByCulture(@Path("culture") culture: String?): List<CountryDTO>

    @POST("account/addresses/org/{organizationId}/complete")
    suspend fun getAddress(@Path("organizationId") organizationId: String?, @Body addressRequestDTO: AddressRequestDTO?): PhysicalAddressDTO

    @POST("account/verifications/phone/request")
    suspend fun requestPhoneVerificationCode(@Body requestPhoneVerificationDTO: RequestPhoneVerificationDTO?)

    @POST("account/verifications/phone/verify")
    suspend fun verifyPhoneNumber(@Body signUpVerifyPhoneNumberDTO: SignUpVerifyPhoneNumberDTO?)

    /**
     * clientId defaults to app_android_v1 and categoryName to null. A null categoryName is left
     * out of the query, so callers that omit it send only clientId.
     */
    @GET("account/subscriptiontypes/org/{organization_id}/cult/{culture}")
    suspend fun getSubscriptionsTypes(@Path("organization_id") organizationId: Int, @Path("culture") culture: String?, @Query("clientId") clientId: String? = "app_android_v1", @Query("categoryName") categoryName: String? = null): List<SignUpSubscriptionTypeDTO>

    /**
     * Same route as UserApi.getSubscriptionPrices, but this one also sends clientId, which
     * defaults to app_android_v1.
     */
    @GET("account/subscriptiontypes/{subscriptionTypeId}/prices/cult/{culture}")
    suspend fun getPricesForSubscriptionType(@Path("subscriptionTypeId") id: String?, @Path("culture") culture: String?, @Query("clientId") clientId: String? = "app_android_v1"): SubscriptionPricesDTO

}
