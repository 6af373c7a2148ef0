/*
 * Runs the payment step of signup. When the user pays, the view model first registers them if
 * there is no customer id yet, then pays by credit card, requests an e-mandate URL, or emits an
 * iDEAL request event. State reaches the UI through NotifyingProperty fields and SingleLiveEvent
 * events, and failures go to postException. For e-mandate, payWithEMandate stores the transaction
 * id and emits the URL. The UI later calls onCallbackReceived, which polls the status until it is
 * success, error or timeout.
 */
package com.cyrelio.ui.signup.payment

import app.payment.model.Bank
import app.payment.model.CreditCardInformation
import app.payment.model.EMandateUrl
import com.cyrelio.repository.NetworkException
import com.cyrelio.repository.configuration.ConfigurationRepository
import com.cyrelio.repository.configuration.FeatureFlag
import com.cyrelio.repository.registration.PaymentException
import com.cyrelio.repository.registration.PaymentRepository
import com.cyrelio.repository.registration.RegistrationRepository
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.registration.EMandateStatus
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import java.time.YearMonth
import kotlinx.coroutines.delay

class CompletePaymentViewModel(
    paymentDetails: PaymentDetails,
    private val registrationRepository: RegistrationRepository,
    private val paymentRepository: PaymentRepository,
    private val configurationRepository: ConfigurationRepository
) : BaseViewModel() {

    companion object {
        const val POLL_INTERVAL_MILLIS = 2000L
        /**
         * Twenty seconds. Once a polling run is this old, a status that is still OPEN counts as a
         * failed payment.
         */
        const val SKIP_PAYMENT_HINT_DELAY = 20 * 1000L
        /**
         * With 2, a pay attempt runs at most three times: the first try plus two retries after
         * UnknownServerException.
         */
        const val MAX_UNKNOWN_SERVER_RETRIES = 2
    }

    val signUpSubscriptionType = paymentDetails.subscriptionType
    val cardType = paymentDetails.cardType
    private val organization = paymentDetails.organization
    /**
     * Set by payWithEMandate. While it is null, checkEMandatePaymentStatus clears the e-mandate
     * loading flag and returns without querying.
     */
    private var eMandateRequestId: String? = null
    /**
     * Holds the time of the first OPEN status in the current polling chain. It is cleared in
     * finally when the chain unwinds, so a later callback starts a new 20-second window.
     */
    private var pollingStartedAt: Long? = null
    private var unknownServerErrorRetries: Int = 0

    /**
     * Null until registerUserIfNeeded stores the id returned by registration; payment calls unwrap
     * it with !!.
     */
    private var userId = paymentDetails.customerId

    val skipPaymentEnabled = configurationRepository.isFeatureEnabled(FeatureFlag.SKIP_PAYMENT_ENABLED)

    // Payment method fields
    private val selectedPaymentMethodState = NotifyingProperty<PaymentMethod?>(null)
    var selectedPaymentMethod by selectedPaymentMethodState
    val banksState = NotifyingProperty(emptyList<Bank>())
    var banks by banksState
    private val selectedEMandateBankState = NotifyingProperty<Bank?>(null)
    var selectedBankForEMandatePayment by selectedEMandateBankState
    private val creditCardNumberState = NotifyingProperty("")
    var creditCardNumber by creditCardNumberState
    private val creditCardHolderNameState = NotifyingProperty("")
    var creditCardHolderName by creditCardHolderNameState
    private val creditCardSecurityCodeState = NotifyingProperty("")
    var creditCardSecurityCode by creditCardSecurityCodeState
    private val creditCardExpirationDateState = NotifyingProperty<YearMonth?>(null)
    var creditCardExpirationDate by creditCardExpirationDateState

    // Loading state
    private val loadingState = NotifyingProperty(false)
    var isLoading by loadingState
    private val eMandateLoadingState = NotifyingProperty(false)
    var isEMandateLoading by eMandateLoadingState

    // Events
    val eMandatePaymentResultEvent = SingleLiveEvent<EMandateUrl>()
    val idealPaymentRequestedEvent = SingleLiveEvent<Void>()
    val paymentStatusEvent = SingleLiveEvent<SignupPaymentStatus>()

    /**
     * Banks for e-mandate are fetched only for the NL organization; for any other organization the
     * list stays empty.
     */
    init {
        if (organization == Organization.NL) {
            runAsync { loadBanksForEMandatePayment() }
        }
    }

    private suspend fun loadBanksForEMandatePayment() {
        isLoading = true

        try {
            banks = paymentRepository.getBanks(organization)
        } catch (e: Exception) {
            postException(e)
        }

        isLoading = false
    }

    private suspend fun payWithCreditCard() {
        // Requires an expiration date, otherwise !! throws and onPaySelected posts the error. The
        // month is zero-padded, so month 3 is sent as "03".
        val cardInformation = CreditCardInformation(
            creditCardNumber,
            creditCardHolderName,
            creditCardSecurityCode,
            String.format("%02d", creditCardExpirationDate!!.monthValue),
            creditCardExpirationDate!!.year.toString()
        )
        paymentRepository.payWithCreditCard(organization, userId!!, cardInformation)
        // The prospect is cleared only after the card payment call returns without throwing.
        registrationRepository.clearProspect()
        paymentStatusEvent.value = SignupPaymentStatus.CREDIT
    }

    private suspend fun payWithEMandate() {
        // This flag stays true after the URL is emitted. It is reset by
        // checkEMandatePaymentStatus, or by onPaySelected when an error occurs.
        isEMandateLoading = true
        val eMandateUrl = paymentRepository.getEMandateUrl(organization, userId!!, selectedBankForEMandatePayment!!)
        eMandateRequestId = eMandateUrl.transactionId
        eMandatePaymentResultEvent.value = eMandateUrl
    }

    private suspend fun registerUserIfNeeded() {
        if (userId == null) {
            userId = registrationRepository.registerUsingCurrentProspect()
            delay(3000L)
        }
    }

    private suspend fun checkEMandatePaymentStatus() {
        try {
            val requestId = eMandateRequestId ?: run {
                isEMandateLoading = false
                return
            }
            isEMandateLoading = true
            val status = paymentRepository.getEMandatePaymentStatus(organization, userId!!, requestId)
            // Example: the first OPEN arrives at t=0 and polls follow about every 2 s. The poll at
            // about 20 s still sees OPEN with elapsed time >= 20000, so it throws
            // EMandatePaymentFailed, which is then posted.
            val shouldFailPaymentIn =
                pollingStartedAt != null && System.currentTimeMillis() - pollingStartedAt!! >= SKIP_PAYMENT_HINT_DELAY
            if (shouldFailPaymentIn && status.status == EMandateStatus.Status.OPEN)
                throw PaymentException.EMandatePaymentFailed
            when (status.status) {
                EMandateStatus.Status.SUCCESS -> {
                    registrationRepository.clearProspect()
                    paymentStatusEvent.value = SignupPaymentStatus.DEBIT
                }
                EMandateStatus.Status.OPEN -> {
                    if (pollingStartedAt == null) pollingStartedAt = System.currentTimeMillis()
                    delay(POLL_INTERVAL_MILLIS)
                    // Each poll recurses into this method. The outer calls return straight after
                    // it, so only the innermost call runs the code after the try.
                    checkEMandatePaymentStatus()
                    return
                }
                EMandateStatus.Status.ERROR -> throw PaymentException.EMandatePaymentFailed
                else -> {
                }
            }
        } catch (e: Exception) {
            postException(e)
        } finally {
            pollingStartedAt = null
        }
        // Reached after SUCCESS, ERROR, an unhandled status or any caught exception, but not on
        // the OPEN path of outer calls.
        isEMandateLoading = false
    }

    fun onPaySelected() {
        runAsync {
            isLoading = true
            try {
                registerUserIfNeeded()

                // A payment method must be selected; if it is null, !! throws and the exception is
                // posted.
                when (selectedPaymentMethod!!) {
                    PaymentMethod.E_MANDATE -> payWithEMandate()
                    PaymentMethod.IDEAL -> {
                        // iDEAL only signals the UI here; no payment request is made.
                        idealPaymentRequestedEvent.value = null
                    }
                    PaymentMethod.CREDIT_CARD -> payWithCreditCard()
                }
                // The retry counter is reset on success, so a later pay attempt gets its full
                // retries again.
                unknownServerErrorRetries = 0
                isLoading = false
            } catch (e: Exception) {
                // A retry calls onPaySelected again and leaves isLoading true. Since userId is
                // already set by then, the user is not registered a second time.
                if (e is NetworkException.UnknownServerException && unknownServerErrorRetries < MAX_UNKNOWN_SERVER_RETRIES) {
                    unknownServerErrorRetries++
                    delay(3000L)
                    onPaySelected()
                    return@runAsync
                }
                unknownServerErrorRetries = 0
                isLoading = false
                isEMandateLoading = false
                postException(e)
            }
        }
    }


    fun onCallbackReceived() {
        runAsync { checkEMandatePaymentStatus() }
    }

    /**
     * Registers the user if needed, clears the prospect and emits SKIPPED, with no payment made.
     */
    fun skipPayment() {
        runAsync {
            isLoading = true
            try {
                registerUserIfNeeded()
                registrationRepository.clearProspect()
                paymentStatusEvent.value = SignupPaymentStatus.SKIPPED
            } catch (e: Exception) {
                postException(e)
            }
            isLoading = false
        }
    }
}
