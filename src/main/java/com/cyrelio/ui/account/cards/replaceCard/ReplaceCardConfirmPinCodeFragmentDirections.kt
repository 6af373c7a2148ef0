package com.cyrelio.ui.account.cards.replaceCard

import androidx.navigation.NavDirections
import com.cyrelio.sharedmodels.signup.CardType
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.sharedmodels.user.Driver

/** The replace-card PIN confirmation's way out. */
object ReplaceCardConfirmPinCodeFragmentDirections {
    /** On to confirming the replacement; oldDriver is the driver of the card being replaced. */
    fun toReplaceCardConfirmation(card: Card, oldDriver: Driver?, cardType: CardType, cardNumber: String?, pinCode: String): NavDirections =
        ToReplaceCardConfirmation(card, oldDriver, cardType, cardNumber, pinCode)
}
