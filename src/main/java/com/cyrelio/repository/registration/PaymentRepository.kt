/*
 * Wraps the payment API to list banks, start an eMandate, check its status and pay by credit card,
 * turning network responses into app models. Every method sends any exception through
 * toNetworkException and rethrows the original exception when that returns null. The eMandate flow
 * runs in order: getEMandateUrl returns a transaction id, which getEMandatePaymentStatus needs
 * later. A card payment fetches a public key, encrypts the card with it, sends the payment and
 * then checks the result code.
 */
package com.cyrelio.repository.registration

import com.cyrelio.network.model.payments.PaymentDTO
import com.cyrelio.network.model.payments.PaymentStatusBody
import com.cyrelio.network.retrofit.api.PaymentApi
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.registration.EMandateStatus
import errors.toNetworkException
import language.LanguageManager
import mapping.toEMandateStatus
import app.payment.model.Bank
import app.payment.model.CreditCardInformation
import app.payment.model.EMandateUrl

/**
 * Handles both credit card payments and eMandate payments. Failures are mapped to a
 * network exception where possible.
 */
class PaymentRepository(
    private val paymentApi: PaymentApi,
    private val languageManager: LanguageManager
) {

    /**
     * Maps each returned entry to a Bank by functional key and name, so an empty response gives an
     * empty list.
     */
    suspend fun getBanks(organization: Organization): List<Bank> {
        return try {
            paymentApi.getBanks(organization.id.toString()).map {
                Bank(it.functionalKey, it.name)
            }
        } catch (e: Exception) {
            // The elvis operator rethrows the original exception when no network mapping applies.
            throw e.toNetworkException() ?: e
        }
    }

    suspend fun getEMandateUrl(
        organization: Organization,
        customerId: Int,
        bank: Bank
    ): EMandateUrl {
        try {
            // The language code is read when the call is made, so the returned URL follows the
            // app's current language.
            val result = paymentApi.getEmandateUrl(
                organization.id.toString(),
                languageManager.currentLanguage().code,
                bank.functionalKey,
                customerId.toString(),
                "app_android_v1",
            )
            // Callers must keep transactionId, because getEMandatePaymentStatus needs it to find
            // this mandate.
            return EMandateUrl(result.transactionId, result.url)
        } catch (e: Exception) {
            throw e.toNetworkException() ?: e
        }
    }

    suspend fun getEMandatePaymentStatus(
        organization: Organization,
        customerId: Int,
        transactionId: String
    ): EMandateStatus {
        try {
            val paymentStatusBody = PaymentStatusBody(
                customerId,
                organization.id,
                transactionId
            )
            // The status request identifies the payment by customer, organization and transaction
            // together.
            return paymentApi.getPaymentStatus(paymentStatusBody).toEMandateStatus()
        } catch (e: Exception) {
            throw e.toNetworkException() ?: e
        }
    }

    suspend fun payWithCreditCard(
        organization: Organization,
        customerId: Int,
        creditCard: CreditCardInformation
    ) {
        try {
            // A key is fetched for every payment, with the same payment type string that the DTO
            // sends below.
            val keyResponse = paymentApi.getPublicKey(organization.id.toString(), "3")

            // The encrypted result is what goes into paymentData, so plain card details are never
            // placed in the DTO.
            val encryptedCard = CardEncryptor(keyResponse).encrypt(creditCard)

            // Fixed browser-like values sent along with the payment request
            val userAgent =
                "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:49.0) Gecko/20100101 Firefox/49.0"
            val accept: String = "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8"

            val paymentDTO = PaymentDTO(
                browserAcceptHeader = accept,
                browserUserAgent = userAgent,
                clientIp = "203.0.113.123",
                md = "",
                customerId = customerId.toString(),
                organisationId = organization.id.toString(),
                directAmount = 0,
                depositAmount = 0,
                paymentData = encryptedCard,
                paymentType = "3",
                redirectUrl = "carshare.example://payment/done",
                userAgent = "app"
            )

            val paymentResponse = paymentApi.sendPaymentInformation(paymentDTO)

            // "redirectshopper" means the shopper has to be redirected; any result other than
            // "authorised" is a failed payment.
            if (paymentResponse.resultCode.equals("redirectshopper", ignoreCase = true)) {
                // Thrown inside the try, so it also passes through the catch mapping before it
                // reaches the caller.
                throw PaymentException.RedirectPaymentException(paymentResponse.redirectHtml)
            }

            // The check ignores case, so "Authorised" succeeds and a code such as "Refused"
            // throws.
            if (!paymentResponse.resultCode.equals("authorised", ignoreCase = true)) {
                throw PaymentException.CreditCardPaymentFailed
            }
        } catch (e: Exception) {
            // Payment exceptions thrown above also go through this mapping, and they come out
            // unchanged whenever it returns null.
            throw e.toNetworkException() ?: e
        }
    }
}
