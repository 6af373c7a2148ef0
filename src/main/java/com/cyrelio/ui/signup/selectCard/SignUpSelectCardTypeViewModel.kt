/*
 * Loads the card types offered for the organization and subscription when created. On continue, it
 * checks the card number with the card repository when an OV-chip card is chosen, writes the
 * choice into the registration prospect and fires the one-shot continue event. isLoading is true
 * during each repository call and is reset afterwards, even after an exception was posted.
 */
package com.cyrelio.ui.signup.selectCard

import com.cyrelio.CardNumberValidator
import com.cyrelio.repository.keycard.CardRepository
import com.cyrelio.repository.registration.RegistrationRepository
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.signup.CardType
import com.cyrelio.sharedmodels.signup.SignUpSubscriptionType
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class SignUpSelectCardTypeViewModel(
    private val organization: Organization,
    private val subscriptionType: SignUpSubscriptionType,
    private val cardRepository: CardRepository,
    val ovCardFormatValidator: CardNumberValidator,
    private val registrationRepository: RegistrationRepository
) : BaseViewModel() {

    var cardTypes: List<CardType> by NotifyingProperty(listOf())
    var selectedCardType: CardType? by NotifyingProperty(null)
    var ovCardNumber: String by NotifyingProperty("3528")
    var isLoading: Boolean by NotifyingProperty(false)

    val continueEvent = SingleLiveEvent<Unit>()

    init {
        runAsync {
            loadCardTypes()
        }
    }

    /**
     * On failure cardTypes keeps its previous value, which starts as the empty list.
     */
    private suspend fun loadCardTypes() {
        isLoading = true
        try {
            cardTypes = cardRepository.getCardTypes(organization, subscriptionType.subscriptionTypeId)
        } catch (e: Exception) {
            postException(e)
        }
        isLoading = false
    }

    fun onContinueSelected() = runAsync {
        isLoading = true
        try {
            if (selectedCardType!!.cardType == Card.Type.OV_CHIP_CARD) {
                // If validation throws, control skips to the catch, so the prospect stays
                // unchanged and no continue event fires.
                cardRepository.validateOvCard(organization, selectedCardType!!, ovCardNumber)
            }
            val prospect = registrationRepository.prospect
            registrationRepository.prospect = prospect.copy(
                cardType = selectedCardType!!,
                cardNumber = if (selectedCardType!!.cardType == Card.Type.OV_CHIP_CARD) ovCardNumber else null
            )
            continueEvent.value = null
        } catch (e: Exception) {
            postException(e)
        }
        isLoading = false
    }
}
