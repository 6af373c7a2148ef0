package com.cyrelio.ui.account.subscriptions.change

import android.os.Bundle
import androidx.navigation.NavArgs

/** The change's confirmation: the date the new subscription starts ("startDate", as ToChangeSubscriptionConfirmationAction puts it). */
data class ChangeSubscriptionConfirmationFragmentArgs(val value: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ChangeSubscriptionConfirmationFragmentArgs(
            requireNotNull(bundle.getString("startDate")) { "Required argument \"startDate\" is missing" }
        )
    }
}
