/*
 * Holds the card list and the current selection as notifying properties, seeding the list from the
 * constructor argument.
 */
package com.cyrelio.ui.booking.createBooking.selectCard

import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class SelectCardViewModel(cards: List<SimpleCard>) : BaseViewModel() {
    var cards: List<SimpleCard> by NotifyingProperty(listOf())
    var selectedCard: SimpleCard? by NotifyingProperty(null)

    init {
        this.cards = cards
    }
}
