/*
 * Holds the two password fields as notifying properties that start empty, plus two one-shot events
 * that the fragment fires and observes for navigation; passwordsMatch uses exact string equality.
 */
package com.cyrelio.ui.invitedDriver.password

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class InvitedDriverPasswordViewModel(
    val userRepository: UserRepository
): BaseViewModel() {

    var password: String by NotifyingProperty("")
    var confirmPassword: String by NotifyingProperty("")
    val ixsafenPrimerEvent = SingleLiveEvent<Unit>()
    val detailsEvent = SingleLiveEvent<Unit>()

    fun passwordsMatch() = password == confirmPassword
}
