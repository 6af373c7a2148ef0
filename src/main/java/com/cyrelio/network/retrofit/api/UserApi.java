package com.cyrelio.network.retrofit.api;

import com.cyrelio.network.model.BasicResultDTO;
import com.cyrelio.network.model.ResultListDTO;
import com.cyrelio.network.model.booking.BookingUserDTO;
import com.cyrelio.network.model.card.AccountCardDTO;
import com.cyrelio.network.model.card.BlockCardRequestDTO;
import com.cyrelio.network.model.customer.CustomerDTO;
import com.cyrelio.network.model.document.DocumentDTO;
import com.cyrelio.network.model.document.UploadableDocumentDTO;
import com.cyrelio.network.model.driver.AddDriverRequestDTO;
import com.cyrelio.network.model.driversLicense.DriversLicenseStatusDTO;
import com.cyrelio.network.model.insurance.ChangeInsuranceBodyDTO;
import com.cyrelio.network.model.insurance.InsuranceDTO;
import com.cyrelio.network.model.insurance.InsuranceTypeDTO;
import com.cyrelio.network.model.invoice.InvoiceDTO;
import com.cyrelio.network.model.login.ForgotPasswordDTO;
import com.cyrelio.network.model.login.ResetPasswordDTO;
import com.cyrelio.network.model.registration.IxsafenCheckDataDTO;
import com.cyrelio.network.model.registration.IxsafenDriverTokenResponseDTO;
import com.cyrelio.network.model.subscription.CancelSubscriptionBodyDTO;
import com.cyrelio.network.model.subscription.ChangeSubscriptionBodyDTO;
import com.cyrelio.network.model.subscription.OptionDTO;
import com.cyrelio.network.model.subscription.SubscriptionAndTypeDTO;
import com.cyrelio.network.model.subscription.SubscriptionCapabilitiesDTO;
import com.cyrelio.network.model.subscription.SubscriptionDTO;
import com.cyrelio.network.model.subscription.SubscriptionPricesDTO;
import com.cyrelio.network.model.subscription.SubscriptionTypeDTO;
import com.cyrelio.network.model.user.AccountUserDTO;
import com.cyrelio.network.model.user.ActiveDriversCountDTO;
import com.cyrelio.network.model.user.AddCardRequestDTO;
import com.cyrelio.network.model.user.AddCardResponseDTO;
import com.cyrelio.network.model.user.ChangeEmailRequestDTO;
import com.cyrelio.network.model.user.ChangePinCodeRequestDTO;
import com.cyrelio.network.model.user.DriverDTO;
import com.cyrelio.network.model.user.DriverNotificationSettingsDTO;
import com.cyrelio.network.model.user.InvitedDriverDTO;
import com.cyrelio.network.model.user.NotificationPreferenceDTO;
import com.cyrelio.network.model.user.ReplaceCardRequestDTO;
import com.cyrelio.network.model.user.ReplaceCardResponseDTO;
import com.cyrelio.network.model.user.UserDriverDTO;
import com.cyrelio.network.model.user.UserSettingsDTO;
import com.cyrelio.network.model.verification.AccountVerifyPhoneNumberDTO;
import com.cyrelio.network.model.verification.RequestInvitedDriverVerificationCodeDTO;
import com.cyrelio.network.model.verification.RequestVerificationCodeDTO;
import com.cyrelio.network.model.voucher.VoucherDTO;
import com.cyrelio.network.model.voucher.VoucherRequestDTO;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Suspend-style methods as in RegistrationApi. All paths but the root-relative ones are resolved
 * against the base URL of the Retrofit instance that builds this, and they mix accountservice, api
 * and account prefixes.
 */
public interface UserApi {


    /**
     * accountservice/user and api/user both describe the signed-in user but return different DTOs.
     */
    @GET("accountservice/user")
    Object getAccountUser(Continuation<? super AccountUserDTO> continuation);

    @GET("api/user")
    Object getBookingUser(Continuation<? super BookingUserDTO> continuation);

    @GET("accountservice/customer")
    Object getCustomer(Continuation<? super CustomerDTO> continuation);

    @PUT("accountservice/customer")
    Object updateCustomer(@Body CustomerDTO customerDTO, Continuation<? super CustomerDTO> continuation);

    @GET("accountservice/driver")
    Object getDriver(Continuation<? super DriverDTO> continuation);

    @GET("accountservice/customer/accountStates")
    Object getCustomerStates(Continuation<? super List<String>> continuation);

    /**
     * Cards of the customer, as opposed to getPersonalCards, which reads
     * accountservice/user/cards.
     */
    @GET("accountservice/customer/cards")
    Object getCustomerCards(Continuation<? super ResultListDTO<AccountCardDTO>> continuation);

    @GET("accountservice/customer/activeDriversCount")
    Object getActiveDriverCount(Continuation<? super ActiveDriversCountDTO> continuation);

    @GET("accountservice/customer/drivers")
    Object getConnectedDrivers(Continuation<? super ResultListDTO<DriverDTO>> continuation);

    /**
     * Path values are URL-encoded, so a slash inside driverId becomes %2F rather than a new
     * segment. A null driverId makes Retrofit throw.
     */
    @GET("accountservice/customer/driver/{driverId}")
    Object getUserDriver(@Path("driverId") String driverId, Continuation<? super UserDriverDTO> continuation);

    @GET("accountservice/user/cards")
    Object getPersonalCards(Continuation<? super ResultListDTO<AccountCardDTO>> continuation);

    @POST("accountservice/voucher")
    Object claimVoucher(@Body VoucherRequestDTO voucherRequestDTO, Continuation<? super VoucherDTO> continuation);

    @GET("accountservice/user/settings")
    Object getUserSettings(Continuation<? super UserSettingsDTO> continuation);

    @POST("accountservice/user/settings")
    Object updateUserSettings(@Body UserSettingsDTO userSettingsDTO, Continuation<? super Unit> continuation);

    /**
     * The language travels in the query string of a bodyless POST, and a null language drops the
     * parameter.
     */
    @POST("accountservice/user/language")
    Object updateUserPreferredLanguage(@Query("language") String language, Continuation<? super Unit> continuation);

    @POST("accountservice/verification/phone/request")
    Object requestVerificationCode(@Body RequestVerificationCodeDTO requestVerificationCodeDTO, Continuation<? super Unit> continuation);

    /**
     * Retrofit leaves a header out when its value is null, so a null twoFactorCode sends the
     * request without TwoFactorCode. The same holds for every TwoFactorCode parameter in this
     * interface.
     */
    @PUT("accountservice/driver/email")
    Object changeEmail(@Header("TwoFactorCode") String twoFactorCode, @Body ChangeEmailRequestDTO changeEmailRequestDTO, Continuation<? super Unit> continuation);

    /**
     * Sends no body at all.
     */
    @POST("accountservice/driver/phone")
    Object requestChangePhoneNumber(Continuation<? super Unit> continuation);

    @POST("accountservice/verification/phone/verify")
    Object verifyPhoneNumber(@Body AccountVerifyPhoneNumberDTO accountVerifyPhoneNumberDTO, Continuation<? super Unit> continuation);

    @PUT("accountservice/user/changePassword")
    Object changePassword(@Header("TwoFactorCode") String twoFactorCode, @Body ResetPasswordDTO resetPasswordDTO, Continuation<? super BasicResultDTO> continuation);

    @PUT("accountservice/card/{cardId}/pincode")
    Object changeCardPinCode(@Header("TwoFactorCode") String twoFactorCode, @Path("cardId") String cardId, @Body ChangePinCodeRequestDTO changePinCodeRequestDTO, Continuation<? super Unit> continuation);

    /**
     * Differs from requestCardPinCode only by the capital C in the path, which is sent as written,
     * and by the Response wrapper. That wrapper hands back non-2xx replies instead of throwing.
     */
    @GET("accountservice/Card/{cardId}/pincode")
    Object requestCardPinCodeOld(@Path("cardId") String cardId, Continuation<? super Response<BasicResultDTO>> continuation);

    @GET("accountservice/card/{cardId}/pincode")
    Object requestCardPinCode(@Path("cardId") String cardId, Continuation<? super BasicResultDTO> continuation);

    @GET("accountservice/driver/notificationPreference")
    Object getDriverNotificationSettings(Continuation<? super DriverNotificationSettingsDTO> continuation);

    @PUT("accountservice/driver/notificationPreference")
    Object setDriverNotificationSettings(@Body DriverNotificationSettingsDTO driverNotificationSettingsDTO, Continuation<? super DriverNotificationSettingsDTO> continuation);

    /**
     * Posts to notificationPreferenceDefault, a separate path from the GET and PUT pair above.
     */
    @POST("accountservice/Driver/notificationPreferenceDefault")
    Object notificationPreference(@Body NotificationPreferenceDTO notificationPreferenceDTO, Continuation<? super Unit> continuation);

    /**
     * Activation, deactivation and removal each carry only the driver id in the path and send no
     * body.
     */
    @POST("accountservice/customer/driver/{driverId}/activate")
    Object activateDriver(@Path("driverId") String driverId, Continuation<? super Unit> continuation);

    @POST("accountservice/customer/driver/{driverId}/deactivate")
    Object deactivateDriver(@Path("driverId") String driverId, Continuation<? super Unit> continuation);

    @POST("accountservice/customer/driver/{driverId}/remove")
    Object deleteDriver(@Path("driverId") String driverId, Continuation<? super Unit> continuation);

    @POST("accountservice/customer/card/{cardId}/block")
    Object blockCard(@Path("cardId") String cardId, @Body BlockCardRequestDTO blockCardRequestDTO, Continuation<? super Unit> continuation);

    @POST("accountservice/customer/card/{cardId}/unblock")
    Object unblockCard(@Path("cardId") String cardId, Continuation<? super Unit> continuation);

    @GET("accountservice/Customer/subscriptionsAndTypes")
    Object getUserSubscriptions(Continuation<? super ResultListDTO<SubscriptionAndTypeDTO>> continuation);

    @GET("accountservice/Customer/possiblesubscriptiontypes")
    Object getPossibleSubscriptions(Continuation<? super List<SubscriptionTypeDTO>> continuation);

    @POST("accountservice/Customer/subscription/{subscriptionId}")
    Object changeSubscription(@Path("subscriptionId") String subscriptionId,
                              @Body ChangeSubscriptionBodyDTO changeSubscriptionBodyDTO,
                              Continuation<? super SubscriptionDTO> continuation);

    /**
     * Shares its path with changeSubscription; only the PATCH method separates this cancel call
     * from the POST that changes the subscription.
     */
    @PATCH("accountservice/Customer/subscription/{subscriptionId}")
    Object cancelSubscription(@Path("subscriptionId") String subscriptionId,
                              @Body CancelSubscriptionBodyDTO cancelSubscriptionBodyDTO,
                              Continuation<? super SubscriptionDTO> continuation);

    @GET("accountservice/Subscription/{subscriptionId}/Capabilities")
    Object getSubscriptionCapabilities(@Path("subscriptionId") String subscriptionId,
                                       Continuation<? super SubscriptionCapabilitiesDTO> continuation);

    @GET("accountservice/Subscription/{subscriptionId}/insurance")
    Object getCurrentInsurance(@Path("subscriptionId") String subscriptionId,
                               Continuation<? super InsuranceDTO> continuation);

    @GET("accountservice/Subscription/{subscriptionId}/possibleinsurancetypes")
    Object getPossibleInsuranceTypes(@Path("subscriptionId") String subscriptionId,
                                     Continuation<? super List<InsuranceTypeDTO>> continuation);

    @POST("accountservice/Subscription/{subscriptionId}/insurance")
    Object changeCurrentInsurance(@Path("subscriptionId") String subscriptionId,
                                  @Body ChangeInsuranceBodyDTO changeInsuranceBodyDTO,
                                  Continuation<? super Unit> continuation);

    @GET("accountservice/Customer/invoices")
    Object getInvoices(Continuation<? super ResultListDTO<InvoiceDTO>> continuation);

    @POST("accountservice/subscription/{subscriptionId}/card")
    Object addCard(@Header("TwoFactorCode") String twoFactorCode,
                   @Path("subscriptionId") String subscriptionId,
                   @Body AddCardRequestDTO addCardRequestDTO,
                   Continuation<? super AddCardResponseDTO> continuation);

    /**
     * Both the subscription id and the card id are needed in the path, and neither may be null.
     */
    @POST("accountservice/Subscription/{subscriptionId}/card/{cardId}/replace")
    Object replaceCard(@Header("TwoFactorCode") String twoFactorCode,
                       @Path("subscriptionId") String subscriptionId,
                       @Path("cardId") String cardId,
                       @Body ReplaceCardRequestDTO replaceCardRequestDTO,
                       Continuation<? super ReplaceCardResponseDTO> continuation);


    /**
     * Reads from accountservice/Customer/document by id, the same base path uploadDocument posts
     * to.
     */
    @GET("accountservice/Customer/document/{documentId}")
    Object downloadInvoice(@Path("documentId") String documentId, Continuation<? super DocumentDTO> continuation);

    @GET("accountservice/driver/driverlicense/status")
    Object getDriversLicenseStatus(Continuation<? super DriversLicenseStatusDTO> continuation);

    /**
     * The leading slash resolves this path from the host root and drops any path in the base URL.
     * The check call below stays relative to the base URL.
     */
    @GET("/accountservice/Driver/driverlicense/ixsafen/applicant/sdk")
    Object getIxsafenSdkToken(@Query("applicationId") String applicationId, Continuation<? super IxsafenDriverTokenResponseDTO> continuation);

    @POST("accountservice/driver/driverlicense/ixsafen/check")
    Object syncDriversLicenseStatusWithIxsafen(@Body IxsafenCheckDataDTO checkDataDto, Continuation<? super Unit> continuation);

    /**
     * The static Content-type replaces the media type the converter gives the body. The DTO still
     * goes out as the converter serializes it, but labelled text/plain.
     */
    @Headers({"Content-type:text/plain"})
    @POST("accountservice/Customer/document")
    Object uploadDocument(@Body UploadableDocumentDTO uploadableDocumentDTO, Continuation<? super Unit> continuation);

    /**
     * Same endpoint as getBookingUser, wrapped in Response so the caller reads the status code
     * rather than catching an HTTP error.
     */
    @GET("api/user")
    Object fetchUserOld(Continuation<? super Response<BookingUserDTO>> continuation);

    /**
     * Same path as RegistrationApi.getPricesForSubscriptionType, but this one sends no clientId
     * query.
     */
    @GET("account/subscriptiontypes/{subscriptionTypeId}/prices/cult/{culture}")
    Object getSubscriptionPrices(@Path("subscriptionTypeId") String subscriptionTypeId,
                                 @Path("culture") String culture,
                                 Continuation<? super SubscriptionPricesDTO> continuation);

    /**
     * The type goes in the query string and is left out when null. Both path values are required.
     */
    @GET("accountservice/organisation/{organisationId}/question/{languageCode}")
    Object getQuestionByType(@Path("organisationId") String organisationId,
                             @Path("languageCode") String languageCode,
                             @Query("type") String type,
                             Continuation<? super List<OptionDTO>> continuation);

    @POST("accountservice/verification/phone/request/invitedDriver")
    Object requestInvitedDriverVerificationCode(@Body RequestInvitedDriverVerificationCodeDTO requestInvitedDriverVerificationCodeDTO, Continuation<? super Unit> continuation);

    @POST("accountservice/driver/completeInvitedDriver")
    Object completeInvitedDriver(@Header("TwoFactorCode") String twoFactorCode, @Body InvitedDriverDTO invitedDriverDTO, Continuation<? super UserDriverDTO> continuation);

    /**
     * Root-relative like getIxsafenSdkToken, so the base URL's path is not put in front of it.
     */
    @POST("/accountservice/user/password")
    Object requestTemporaryPassword(@Body ForgotPasswordDTO forgotPasswordDTO, Continuation<? super Unit> continuation);
    @POST("accountservice/customer/driver")
    Object addDriver(@Header("TwoFactorCode") String twoFactorCode, @Body AddDriverRequestDTO addDriverRequestDTO, Continuation<? super UserDriverDTO> continuation);
}
