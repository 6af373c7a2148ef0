/*
 * Holds the payment step's form state and runs the repository calls for each payment method. The
 * pay functions read the form fields and call paymentRepository with organization and userId. Card
 * and paper-contract payments then complete registration and post true on paymentCompleted. Each
 * pay function forces userId with !!, so registerUserIfNeeded must run first. iDEAL takes two
 * steps: payWithIdeal stores idealPaymentId and posts the created payment, and
 * checkIdealPaymentStatus later uses that id to finish registration.
 */
package com.cyrelio.ui.signup.payment

import com.google.common.collect.Iterators
import com.cyrelio.data.configuration.ConfigurationRepository
import com.cyrelio.repository.configuration.FeatureFlag
import com.cyrelio.repository.registration.PaymentRepository
import com.cyrelio.repository.registration.RegistrationRepository
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.registration.Bank
import com.cyrelio.sharedmodels.registration.CreditCardPaymentDetails
import com.cyrelio.sharedmodels.registration.IdealPayment
import com.cyrelio.sharedmodels.registration.PaperContractPaymentDetails
import com.cyrelio.state.LiveEvent
import com.cyrelio.state.MutationPolicy
import com.cyrelio.ui.BaseViewModel
import kotlinx.coroutines.delay
import java.time.YearMonth

class PaymentDetailsViewModel(
    paymentDetails: PaymentDetails,
    val registrationRepository: RegistrationRepository,
    private val paymentRepository: PaymentRepository,
    private val configurationRepository: ConfigurationRepository,
) : BaseViewModel() {

    /**
     * Lives here rather than in an action because each retry builds a new action object. This
     * class never reads or changes it.
     */
    var retryCount = 0

    val subscriptionType = paymentDetails.subscriptionType
    val cardType = paymentDetails.cardType
    val organization = paymentDetails.organization

    /**
     * Null until registerUserIfNeeded fills it. The pay functions and the status check force it
     * with !!, so calling them earlier throws NullPointerException.
     */
    private var userId = paymentDetails.userId

    // Below are the states
    var selectedPaymentMethod: PaymentMethod? by Iterators.Y0(MutationPolicy.DEFAULT, null)
        private set
    var banks: List<Bank> by Iterators.Y0(MutationPolicy.DEFAULT, listOf())
        private set
    var selectedBankForIdealPayment: Bank? by Iterators.Y0(MutationPolicy.DEFAULT, null)

    /**
     * Written only by payWithIdeal and read only by checkIdealPaymentStatus. If the check runs
     * before any iDEAL payment, the !! throws inside its try, and the error goes to handleError.
     */
    private var idealPaymentId: String? = null

    var paperContractIBAN: String by Iterators.Y0(MutationPolicy.DEFAULT, "")
    var paperContractFirstName: String by Iterators.Y0(MutationPolicy.DEFAULT, paymentDetails.firstName)
    /**
     * Nullable, but it starts as "" when the details carry no prefix; payWithPaperContract maps
     * null to "" again.
     */
    var paperContractLastNamePrefix: String? by Iterators.Y0(MutationPolicy.DEFAULT, paymentDetails.lastNamePrefix ?: "")
    var paperContractLastName: String by Iterators.Y0(MutationPolicy.DEFAULT, paymentDetails.lastName)

    var creditCardNumber: String by Iterators.Y0(MutationPolicy.DEFAULT, "")
    var creditCardHolderName: String by Iterators.Y0(MutationPolicy.DEFAULT, "")
    var creditCardSecurityCode: String by Iterators.Y0(MutationPolicy.DEFAULT, "")
    var creditCardExpirationDate: YearMonth? by Iterators.Y0(MutationPolicy.DEFAULT, null)

    var isLoading: Boolean by Iterators.Y0(MutationPolicy.DEFAULT, false)

    val idealPaymentResult = LiveEvent<IdealPayment>()
    val paymentCompleted = LiveEvent<Boolean>()

    var isTermsAndConditionsAccepted: Boolean by Iterators.Y0(MutationPolicy.DEFAULT, false)

    // Whether the user may skip the payment step
    val isSkipPaymentEnabled = configurationRepository.featureFlags[FeatureFlag.SKIP_PAYMENT_ENABLED] ?: false

    init {
        // Banks are fetched only for NL; every other organization keeps the empty list.
        if (organization == Organization.NL) {
            launch { loadBanksForIdealPayment() }
        }
    }

    suspend fun checkIdealPaymentStatus() {

        isLoading = true
        try {
            // The returned status is discarded, so success means only that no exception was
            // thrown; a throw skips completion and the completed event.
            paymentRepository.getIdealPaymentStatus(organization, userId!!, idealPaymentId!!)
            registrationRepository.completeRegistration()
            paymentCompleted.post(true)
        } catch (exception: Exception) {
            handleError(exception)
        }
        isLoading = false
    }

    /**
     * isBlank means a value of only whitespace counts as missing.
     */
    fun hasCreditCardHolderName() = !creditCardHolderName.isBlank()
    fun hasCreditCardNumber() = !creditCardNumber.isBlank()
    fun hasCreditCardSecurityCode() = !creditCardSecurityCode.isBlank()
    fun hasPaperContractFirstName() = !paperContractFirstName.isBlank()
    fun hasPaperContractIban()= !paperContractIBAN.isBlank()
    fun hasPaperContractLastName() = !paperContractLastName.isBlank()

    suspend fun loadBanksForIdealPayment() {
        isLoading = true
        try {
            val result = paymentRepository.getBanks(organization)
            // On failure banks keeps its earlier value, which starts as an empty list.
            banks = result
        } catch (exception: Exception) {
            handleError(exception)
        }
        isLoading = false
    }

    fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        selectedPaymentMethod = paymentMethod
    }

    /**
     * Returns early once userId is set, so repeated and retried pay attempts register at most
     * once. The delay only follows a fresh registration.
     */
    suspend fun registerUserIfNeeded() {
        if (userId != null) {
            return
        }
        userId = registrationRepository.registerUser()

        // Wait a bit after a fresh registration before continuing
        delay(3000)
    }

    /**
     * Does not complete registration; observers of idealPaymentResult take over, and
     * checkIdealPaymentStatus finishes the flow later.
     */
    suspend fun payWithIdeal() {

        val createPaymentResult: IdealPayment = paymentRepository.createIdealPayment(
            organization,
            userId!!,
            selectedBankForIdealPayment!!
        )
        idealPaymentId = createPaymentResult.paymentId
        idealPaymentResult.post(createPaymentResult)
    }

    suspend fun payWithCreditCard() {

        // The month is zero-padded to two digits, so monthValue 3 gives "03" and 11 gives "11";
        // the year becomes its plain decimal string.
        val expirationMonth = String.format("%02d", creditCardExpirationDate!!.monthValue)
        val expirationYear = creditCardExpirationDate!!.year.toString()
        val details = CreditCardPaymentDetails(
            creditCardNumber,
            creditCardHolderName,
            creditCardSecurityCode,
            expirationMonth,
            expirationYear
        )
        // Registration completes only after payment returns; if payment throws, the exception
        // reaches the caller and nothing is posted.
        paymentRepository.payWithCreditCard(organization, userId!!, details)
        registrationRepository.completeRegistration()
        paymentCompleted.post(true)
    }

    suspend fun payWithPaperContract() {
        val details = PaperContractPaymentDetails(
            accountHolderFirstName = paperContractFirstName,
            accountHolderLastName = paperContractLastName,
            accountHolderLastNamePrefix = paperContractLastNamePrefix ?: "",
            accountIban = paperContractIBAN
        )

        // Same order as for the card: payment first, then completion, then the true event.
        paymentRepository.payWithPaperContract(organization, userId!!, details)
        registrationRepository.completeRegistration()
        paymentCompleted.post(true)
    }
}
