package com.cyrelio.ui.invitedDriver.ixsafen

import com.cyrelio.Translator
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import ixsafen.IxsafenToken

class InvitedDriverIxsafenViewModel(
    val userRepository: UserRepository,
    val translationsProvider: Translator,
) : BaseViewModel() {

    /** Set by the primer screen while it asks for the SDK token or the check. */
    var isLoading: Boolean by NotifyingProperty(false)
    val ixsafenResult = SingleLiveEvent<IxsafenToken>()
    val successEvent = SingleLiveEvent<Unit>()
    val errorMessage = SingleLiveEvent<String>()
}
