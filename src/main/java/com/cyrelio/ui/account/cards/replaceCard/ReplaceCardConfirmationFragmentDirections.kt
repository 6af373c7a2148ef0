package com.cyrelio.ui.account.cards.replaceCard

import androidx.navigation.NavDirections
import com.cyrelio.ui.account.cards.CardActionSuccessEvent
import com.cyrelio.ui.account.cards.CardStatusEvent

/** The replace-card confirmation's way out. */
object ReplaceCardConfirmationFragmentDirections {
    /** Back to the card list, which shows what happened. */
    fun actionBackToManageCards(cardActionSuccessEvent: CardActionSuccessEvent?, cardStatusEvent: CardStatusEvent?): NavDirections =
        BackToManageCardsAction(cardActionSuccessEvent, cardStatusEvent)
}
