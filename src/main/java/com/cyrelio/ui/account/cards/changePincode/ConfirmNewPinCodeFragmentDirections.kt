package com.cyrelio.ui.account.cards.changePincode

import androidx.navigation.NavDirections
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.ui.account.cards.CardActionSuccessEvent

/** The new-PIN confirmation's ways out, under the names of their action classes. */
object ConfirmNewPinCodeFragmentDirections {
    /** Back to entering the current PIN, which the server did not accept. */
    fun BackToConfirmCurrentPinCodeAction(card: Card): NavDirections =
        com.cyrelio.ui.account.cards.changePincode.BackToConfirmCurrentPinCodeAction(card)

    /** Back to the card list, which shows that the PIN changed. */
    fun BackToManageCardsAction(cardActionSuccessEvent: CardActionSuccessEvent): NavDirections =
        com.cyrelio.ui.account.cards.changePincode.BackToManageCardsAction(cardActionSuccessEvent, null)
}
