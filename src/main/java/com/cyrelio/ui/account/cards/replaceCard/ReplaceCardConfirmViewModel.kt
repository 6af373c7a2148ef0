/*
 * Carries the inputs gathered earlier in the replace-card flow (card, optional driver, card type,
 * optional card number, PIN), plus a loading flag and events for card status and completion.
 */
package com.cyrelio.ui.account.cards.replaceCard

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.signup.CardType
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.sharedmodels.user.Driver
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.ui.account.cards.CardStatusEvent
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class ReplaceCardConfirmViewModel(
    val card: Card,
    val driver: Driver?,
    val cardType: CardType,
    val cardNumber: String?,
    val pinCode: String,
    val userRepository: UserRepository
): BaseViewModel() {

    var isLoading: Boolean by NotifyingProperty(false)
    /**
     * Read once at construction from the repository's current user, so a later change of user is
     * not reflected here.
     */
    val userId: String? = userRepository.getUser().phoneNumber

    val cardStatusEvents: SingleLiveEvent<CardStatusEvent> = SingleLiveEvent()
    val doneEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

}

/** The replace-card confirmation screen's name for this view model. */
typealias ReplaceCardConfirmationViewModel = ReplaceCardConfirmViewModel
