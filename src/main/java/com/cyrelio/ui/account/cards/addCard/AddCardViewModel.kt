/*
 * Holds the state for confirming a new card. The driver, card type, optional label and PIN are
 * fixed at construction. It also exposes an observable loading flag and event streams for card
 * status results and dismissal.
 */
package com.cyrelio.ui.account.cards.addCard

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.signup.CardType
import com.cyrelio.sharedmodels.user.Driver
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.ui.account.cards.CardStatusEvent
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class AddCardViewModel(
        val driver: Driver,
        val cardType: CardType,
        val cardLabel: String?,
        val pinCode: String,
        val userRepository: UserRepository) : BaseViewModel() {
    var isLoading: Boolean by NotifyingProperty(false)
    /**
     * Read once at construction, so a later change of current user is not reflected here.
     */
    val userId: String = userRepository.getCurrentUser().userId
    val cardStatusEvents = SingleLiveEvent<CardStatusEvent>()
    val dismissEvents = SingleLiveEvent<Unit>()
}

/** The add-card confirmation screen's name for this view model. */
typealias AddCardConfirmationViewModel = AddCardViewModel
