package com.cyrelio.ui.account.cards.addCard

import com.cyrelio.CardNumberValidator
import com.cyrelio.repository.keycard.CardRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.signup.CardType
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.sharedmodels.user.User
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.SingleLiveEvent
import com.cyrelio.utils.StateDelegate

/**
 * Lets the user pick a card type for a new card and, on continue, validates OV-chip card numbers
 * before signalling the next step.
 */
class AddCardSelectCardTypeViewModel(
    private val userRepository: UserRepository,
    private val cardRepository: CardRepository,
    val ovCardFormatValidator: CardNumberValidator
) : BaseViewModel() {
    var cardTypes: List<CardType> by StateDelegate(emptyList())
    var selectedCardType: CardType? by StateDelegate(null)
    var ovCardNumber: String by StateDelegate("3528")
    var isLoading: Boolean by StateDelegate(false)

    /**
     * Posted only after any needed validation succeeds; its payload is null.
     */
    val continueEvent = SingleLiveEvent<Unit>()

    val user: User
        get() = userRepository.getCurrentUser()

    /**
     * Loading starts as soon as the view model is built.
     */
    init {
        runAsync {
            loadCardTypes()
        }
    }

    private suspend fun loadCardTypes() {
        isLoading = true
        try {
            val organization = this.user.organization
            // If there is no current subscription this throws, and the catch below reports it like
            // any repository failure.
            val subscriptionType = this.user.getCurrentSubscription()!!.type.id
            cardTypes = cardRepository.getCardTypes(organization, subscriptionType)
        } catch (e: Exception) {
            postException(e)
        }
        // Runs after both success and caught failure, so the loading flag never stays set.
        isLoading = false
    }

    fun onContinueSelected() {
        runAsync {
            isLoading = true
            try {
                // OV-chip cards are validated before continuing
                if (selectedCardType!!.cardType == Card.Type.OV_CHIP_CARD) {
                    val organization = this.user.organization
                    cardRepository.validateOvCard(organization, selectedCardType!!, ovCardNumber)
                }
                continueEvent.postValue(null)
            } catch (e: Exception) {
                postException(e)
            }

            // Cleared whether validation passed or failed.
            isLoading = false
        }
    }

}
