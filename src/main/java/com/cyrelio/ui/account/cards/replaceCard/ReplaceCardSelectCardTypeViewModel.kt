/*
 * Loads the card types a user may pick for a replacement card. On continue, it checks an OV chip
 * card number before signalling the next step. Construction starts the load through runAsync, and
 * the UI sets the selected type and number. Both paths set isLoading around their work and send
 * failures to postException.
 */
package com.cyrelio.ui.account.cards.replaceCard

import com.cyrelio.CardNumberValidator
import com.cyrelio.repository.keycard.CardRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.signup.CardType
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.sharedmodels.user.User
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class ReplaceCardSelectCardTypeViewModel(
    val userRepository: UserRepository,
    val cardRepository: CardRepository,
    val ovCardFormatValidator: CardNumberValidator
): BaseViewModel() {

    var cardTypes: List<CardType> by NotifyingProperty(listOf())
    var selectedCardType: CardType? by NotifyingProperty(null)
    var isLoading: Boolean by NotifyingProperty(false)
    /**
     * Starts with a preset prefix rather than empty, and is sent only when the chosen type is an
     * OV chip card.
     */
    var ovCardNumber: String by NotifyingProperty("3528")

    val continueSelected: SingleLiveEvent<Unit> = SingleLiveEvent()

    init {
        runAsync { loadCardTypes() }
    }

    fun getUser(): User = userRepository.getUser()

    private suspend fun loadCardTypes() {
        isLoading = true
        try {
            // Needs a current subscription: without one, the !! throws into the catch and
            // cardTypes stays an empty list.
            cardTypes = cardRepository.getCardTypes(
                getUser().organization, getUser().getCurrentSubscription()!!.type.id
            )
        } catch (ex: Exception) {
            postException(ex)
        }
        isLoading = false
    }

    fun onContinueSelected() {
        runAsync {
            isLoading = true

            try {
                // Only OV chip cards need their number checked before continuing
                if (selectedCardType!!.cardType == Card.Type.OV_CHIP_CARD) {
                    cardRepository.validateOvCard(getUser().organization, selectedCardType!!, ovCardNumber)
                }
                // Reached only when validation did not throw, or the type needs no check.
                continueSelected.postValue(null)
            } catch (ex: Exception) {
                postException(ex)
            }

            isLoading = false
        }
    }

}
