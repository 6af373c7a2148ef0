package com.cyrelio.ui.account.cards.replaceCard

import androidx.navigation.NavDirections
import com.cyrelio.sharedmodels.signup.CardType
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.sharedmodels.user.Driver

/** The replace-card PIN screen's way out. */
object ReplaceCardCreatePinCodeFragmentDirections {
    /** On to confirming the new PIN, with the card being replaced and the new card's details. */
    fun toConfirmPinCodeAction(card: Card, driver: Driver?, cardType: CardType, cardNumber: String?, pinCode: String): NavDirections =
        ToConfirmPinCodeAction(card, driver, cardType, cardNumber, pinCode)
}
