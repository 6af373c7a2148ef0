/*
 * Declares the account calls: user, customer and driver profiles, cards and PIN codes, drivers,
 * subscriptions, insurance, invoices and documents, and driver's-license checks. Methods with a
 * plain return type throw HttpException on a non-2xx status; the two that return Response hand the
 * status back instead. Calls that take a twoFactorCode send it as the TwoFactorCode header, which
 * Retrofit leaves off when the value is null. Paths are sent with the casing written here, so
 * routes such as Customer and customer are different strings even where they share a prefix.
 */
package com.cyrelio.network.retrofit.api

import com.cyrelio.network.model.BasicResultDTO
import com.cyrelio.network.model.ResultListDTO
import com.cyrelio.network.model.booking.BookingUserDTO
import com.cyrelio.network.model.card.AccountCardDTO
import com.cyrelio.network.model.card.BlockCardRequestDTO
import com.cyrelio.network.model.customer.CustomerDTO
import com.cyrelio.network.model.document.DocumentDTO
import com.cyrelio.network.model.document.UploadableDocumentDTO
import com.cyrelio.network.model.driver.AddDriverRequestDTO
import com.cyrelio.network.model.driversLicense.DriversLicenseStatusDTO
import com.cyrelio.network.model.insurance.ChangeInsuranceBodyDTO
import com.cyrelio.network.model.insurance.InsuranceDTO
import com.cyrelio.network.model.insurance.InsuranceTypeDTO
import com.cyrelio.network.model.invoice.InvoiceDTO
import com.cyrelio.network.model.login.ForgotPasswordDTO
import com.cyrelio.network.model.login.ResetPasswordDTO
import com.cyrelio.network.model.registration.IxsafenCheckDataDTO
import com.cyrelio.network.model.registration.IxsafenDriverTokenResponseDTO
import com.cyrelio.network.model.subscription.CancelSubscriptionBodyDTO
import com.cyrelio.network.model.subscription.ChangeSubscriptionBodyDTO
import com.cyrelio.network.model.subscription.OptionDTO
import com.cyrelio.network.model.subscription.SubscriptionAndTypeDTO
import com.cyrelio.network.model.subscription.SubscriptionCapabilitiesDTO
import com.cyrelio.network.model.subscription.SubscriptionDTO
import com.cyrelio.network.model.subscription.SubscriptionPricesDTO
import com.cyrelio.network.model.subscription.SubscriptionTypeDTO
import com.cyrelio.network.model.user.AccountUserDTO
import com.cyrelio.network.model.user.ActiveDriversCountDTO
import com.cyrelio.network.model.user.AddCardRequestDTO
import com.cyrelio.network.model.user.AddCardResponseDTO
import com.cyrelio.network.model.user.ChangeEmailRequestDTO
import com.cyrelio.network.model.user.ChangePinCodeRequestDTO
import com.cyrelio.network.model.user.DriverDTO
import com.cyrelio.network.model.user.DriverNotificationSettingsDTO
import com.cyrelio.network.model.user.InvitedDriverDTO
import com.cyrelio.network.model.user.NotificationPreferenceDTO
import com.cyrelio.network.model.user.ReplaceCardRequestDTO
import com.cyrelio.network.model.user.ReplaceCardResponseDTO
import com.cyrelio.network.model.user.UserDriverDTO
import com.cyrelio.network.model.user.UserSettingsDTO
import com.cyrelio.network.model.verification.AccountVerifyPhoneNumberDTO
import com.cyrelio.network.model.verification.RequestInvitedDriverVerificationCodeDTO
import com.cyrelio.network.model.verification.RequestVerificationCodeDTO
import com.cyrelio.network.model.voucher.VoucherDTO
import com.cyrelio.network.model.voucher.VoucherRequestDTO

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {

    @GET("accountservice/user")
    suspend fun getAccountUser(): AccountUserDTO

    /**
     * Same route as fetchUserOld; this one throws on failure, where fetchUserOld returns the
     * Response.
     */
    @GET("api/user")
    suspend fun getBookingUser(): BookingUserDTO

    @GET("accountservice/customer")
    suspend fun getCustomer(): CustomerDTO

    /**
     * Sends a CustomerDTO and returns the one in the response body, not the one passed in.
     */
    @PUT("accountservice/customer")
    suspend fun updateCustomer(@Body customerDTO: CustomerDTO?): CustomerDTO

    @GET("accountservice/driver")
    suspend fun getDriver(): DriverDTO

    @GET("accountservice/customer/accountStates")
    suspend fun getCustomerStates(): List<String>

    @GET("accountservice/customer/cards")
    suspend fun getCustomerCards(): ResultListDTO<AccountCardDTO>

    @GET("accountservice/customer/activeDriversCount")
    suspend fun getActiveDriverCount(): ActiveDriversCountDTO

    @GET("accountservice/customer/drivers")
    suspend fun getConnectedDrivers(): ResultListDTO<DriverDTO>

    /**
     * This path goes through customer/driver, while getDriver reads accountservice/driver without
     * an id.
     */
    @GET("accountservice/customer/driver/{driverId}")
    suspend fun getUserDriver(@Path("driverId") driverId: String?): UserDriverDTO

    @GET("accountservice/user/cards")
    suspend fun getPersonalCards(): ResultListDTO<AccountCardDTO>

    @POST("accountservice/voucher")
    suspend fun claimVoucher(@Body voucherRequestDTO: VoucherRequestDTO?): VoucherDTO

    @GET("accountservice/user/settings")
    suspend fun getUserSettings(): UserSettingsDTO

    @POST("accountservice/user/settings")
    suspend fun updateUserSettings(@Body userSettingsDTO: UserSettingsDTO?)

    /**
     * The language travels only as a query parameter. Retrofit sends this POST with an empty body,
     * and a null language leaves the parameter out.
     */
    @POST("accountservice/user/language")
    suspend fun updateUserPreferredLanguage(@Query("language") language: String?)

    @POST("accountservice/verification/phone/request")
    suspend fun requestVerificationCode(@Body requestVerificationCodeDTO: RequestVerificationCodeDTO?)

    /**
     * A null twoFactorCode sends no TwoFactorCode header at all, rather than an empty one.
     */
    @PUT("accountservice/driver/email")
    suspend fun changeEmail(@Header("TwoFactorCode") twoFactorCode: String?, @Body changeEmailRequestDTO: ChangeEmailRequestDTO?)

    /**
     * Takes no arguments, so the POST goes out with an empty body; the only result is whether an
     * exception is thrown.
     */
    @POST("accountservice/driver/phone")
    suspend fun requestChangePhoneNumber()

    @POST("accountservice/verification/phone/verify")
    suspend fun verifyPhoneNumber(@Body accountVerifyPhoneNumberDTO: AccountVerifyPhoneNumberDTO?)

    /**
     * Unlike changeEmail, this returns a BasicResultDTO body as well as throwing on a non-2xx
     * status.
     */
    @PUT("accountservice/user/changePassword")
    suspend fun changePassword(@Header("TwoFactorCode") twoFactorCode: String?, @Body resetPasswordDTO: ResetPasswordDTO?): BasicResultDTO

    @PUT("accountservice/card/{cardId}/pincode")
    suspend fun changeCardPinCode(@Header("TwoFactorCode") twoFactorCode: String?, @Path("cardId") cardId: String?, @Body changePinCodeRequestDTO: ChangePinCodeRequestDTO?)

    /**
     * Differs from requestCardPinCode only in the capital C of Card and in returning the Response
     * instead of throwing on a non-2xx status.
     */
    @GET("accountservice/Card/{cardId}/pincode")
    suspend fun requestCardPinCodeOld(@Path("cardId") cardId: String?): Response<BasicResultDTO>

    @GET("accountservice/card/{cardId}/pincode")
    suspend fun requestCardPinCode(@Path("cardId") cardId: String?): BasicResultDTO

    @GET("accountservice/driver/notificationPreference")
    suspend fun getDriverNotificationSettings(): DriverNotificationSettingsDTO

    /**
     * Returns the settings from the response body rather than echoing the argument.
     */
    @PUT("accountservice/driver/notificationPreference")
    suspend fun setDriverNotificationSettings(@Body driverNotificationSettingsDTO: DriverNotificationSettingsDTO?): DriverNotificationSettingsDTO

    /**
     * The route is written with a capital D, unlike the other accountservice/driver routes.
     */
    @POST("accountservice/Driver/notificationPreferenceDefault")
    suspend fun notificationPreference(@Body notificationPreferenceDTO: NotificationPreferenceDTO?)

    /**
     * activateDriver, deactivateDriver and deleteDriver share the customer/driver/{driverId}
     * prefix and send an empty POST body, so only the last segment chooses the action.
     */
    @POST("accountservice/customer/driver/{driverId}/activate")
    suspend fun activateDriver(@Path("driverId") driverId: String?)

    @POST("accountservice/customer/driver/{driverId}/deactivate")
    suspend fun deactivateDriver(@Path("driverId") driverId: String?)

    @POST("accountservice/customer/driver/{driverId}/remove")
    suspend fun deleteDriver(@Path("driverId") driverId: String?)

    /**
     * blockCard sends a BlockCardRequestDTO body, while unblockCard sends an empty one; both need
     * a non-null cardId for the path.
     */
    @POST("accountservice/customer/card/{cardId}/block")
    suspend fun blockCard(@Path("cardId") cardId: String?, @Body blockCardRequestDTO: BlockCardRequestDTO?)

    @POST("accountservice/customer/card/{cardId}/unblock")
    suspend fun unblockCard(@Path("cardId") cardId: String?)

    @GET("accountservice/Customer/subscriptionsAndTypes")
    suspend fun getUserSubscriptions(): ResultListDTO<SubscriptionAndTypeDTO>

    @GET("accountservice/Customer/possiblesubscriptiontypes")
    suspend fun getPossibleSubscriptions(): List<SubscriptionTypeDTO>

    /**
     * changeSubscription and cancelSubscription share one route and differ only in method, POST
     * for change and PATCH for cancel, each with its own body type.
     */
    @POST("accountservice/Customer/subscription/{subscriptionId}")
    suspend fun changeSubscription(@Path("subscriptionId") subscriptionId: String?, @Body changeSubscriptionBodyDTO: ChangeSubscriptionBodyDTO?): SubscriptionDTO

    @PATCH("accountservice/Customer/subscription/{subscriptionId}")
    suspend fun cancelSubscription(@Path("subscriptionId") subscriptionId: String?, @Body cancelSubscriptionBodyDTO: CancelSubscriptionBodyDTO?): SubscriptionDTO

    @GET("accountservice/Subscription/{subscriptionId}/Capabilities")
    suspend fun getSubscriptionCapabilities(@Path("subscriptionId") subscriptionId: String?): SubscriptionCapabilitiesDTO

    @GET("accountservice/Subscription/{subscriptionId}/insurance")
    suspend fun getCurrentInsurance(@Path("subscriptionId") subscriptionId: String?): InsuranceDTO

    @GET("accountservice/Subscription/{subscriptionId}/possibleinsurancetypes")
    suspend fun getPossibleInsuranceTypes(@Path("subscriptionId") subscriptionId: String?): List<InsuranceTypeDTO>

    @POST("accountservice/Subscription/{subscriptionId}/insurance")
    suspend fun changeCurrentInsurance(@Path("subscriptionId") subscriptionId: String?, @Body changeInsuranceBodyDTO: ChangeInsuranceBodyDTO?)

    @GET("accountservice/Customer/invoices")
    suspend fun getInvoices(): ResultListDTO<InvoiceDTO>

    /**
     * The parameter order is header, path, body; Retrofit binds each one by its annotation, so the
     * order only matters to Kotlin callers.
     */
    @POST("accountservice/subscription/{subscriptionId}/card")
    suspend fun addCard(@Header("TwoFactorCode") twoFactorCode: String?, @Path("subscriptionId") subscriptionId: String?, @Body addCardRequestDTO: AddCardRequestDTO?): AddCardResponseDTO

    /**
     * This route uses a capital S in Subscription, unlike addCard's lowercase subscription route,
     * although both sit under subscriptionId.
     */
    @POST("accountservice/Subscription/{subscriptionId}/card/{cardId}/replace")
    suspend fun replaceCard(@Header("TwoFactorCode") twoFactorCode: String?, @Path("subscriptionId") subscriptionId: String?, @Path("cardId") cardId: String?, @Body replaceCardRequestDTO: ReplaceCardRequestDTO?): ReplaceCardResponseDTO

    @GET("accountservice/Customer/document/{documentId}")
    suspend fun downloadInvoice(@Path("documentId") documentId: String?): DocumentDTO

    @GET("accountservice/driver/driverlicense/status")
    suspend fun getDriversLicenseStatus(): DriversLicenseStatusDTO

    /**
     * Starts with a slash, so it resolves from the host root and drops any path in the base URL;
     * the sync call below stays relative.
     */
    @GET("/accountservice/Driver/driverlicense/ixsafen/applicant/sdk")
    suspend fun getIxsafenSdkToken(@Query("applicationId") applicationId: String?): IxsafenDriverTokenResponseDTO

    @POST("accountservice/driver/driverlicense/ixsafen/check")
    suspend fun syncDriversLicenseStatusWithIxsafen(@Body checkDataDto: IxsafenCheckDataDTO?)

    /**
     * The fixed Content-type header overrides the media type of the body the converter produces,
     * so the serialized UploadableDocumentDTO goes out labelled text/plain.
     */
    @Headers("Content-type:text/plain")
    @POST("accountservice/Customer/document")
    suspend fun uploadDocument(@Body uploadableDocumentDTO: UploadableDocumentDTO?)

    /**
     * Same api/user route as getBookingUser, but it returns the Response, so a failed status does
     * not throw.
     */
    @GET("api/user")
    suspend fun fetchUserOld(): Response<BookingUserDTO>

    /**
     * Same route as RegistrationApi.getPricesForSubscriptionType, but without a clientId query
     * parameter.
     */
    @GET("account/subscriptiontypes/{subscriptionTypeId}/prices/cult/{culture}")
    suspend fun getSubscriptionPrices(@Path("subscriptionTypeId") subscriptionTypeId: String?, @Path("culture") culture: String?): SubscriptionPricesDTO

    /**
     * A null type drops the type query parameter; the two path values are URL-encoded into their
     * segments.
     */
    @GET("accountservice/organisation/{organisationId}/question/{languageCode}")
    suspend fun getQuestionByType(@Path("organisationId") organisationId: String?, @Path("languageCode") languageCode: String?, @Query("type") type: String?): List<OptionDTO>

    @POST("accountservice/verification/phone/request/invitedDriver")
    suspend fun requestInvitedDriverVerificationCode(@Body requestInvitedDriverVerificationCodeDTO: RequestInvitedDriverVerificationCodeDTO?)

    /**
     * Takes the TwoFactorCode header and returns a UserDriverDTO, like addDriver.
     */
    @POST("accountservice/driver/completeInvitedDriver")
    suspend fun completeInvitedDriver(@Header("TwoFactorCode") twoFactorCode: String?, @Body invitedDriverDTO: InvitedDriverDTO?): UserDriverDTO

    /**
     * Root-relative like getIxsafenSdkToken, so the base URL's path is not put in front of it.
     */
    @POST("/accountservice/user/password")
    suspend fun requestTemporaryPassword(@Body forgotPasswordDTO: ForgotPasswordDTO?)

    /**
     * There is no driverId in the path, so the new driver is described only by the body; a null
     * body makes Retrofit throw before sending.
     */
    @POST("accountservice/customer/driver")
    suspend fun addDriver(@Header("TwoFactorCode") twoFactorCode: String?, @Body addDriverRequestDTO: AddDriverRequestDTO?): UserDriverDTO

}
