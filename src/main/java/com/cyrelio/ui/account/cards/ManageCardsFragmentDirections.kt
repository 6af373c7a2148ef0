package com.cyrelio.ui.account.cards

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyrelio.R

/** The manage-cards screen's ways out. */
object ManageCardsFragmentDirections {
    /** Into the add-card flow, which starts by choosing the driver. */
    fun toAddCardFlow(): NavDirections = ActionOnlyNavDirections(R.id.toAddCardFlow)
}
