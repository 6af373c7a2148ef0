package com.cyrelio.ui.invitedDriver.ixsafen

import com.cyrelio.Translator
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import ixsafen.IxsafenToken

class InvitedDriverIxsafenViewModel(
    private val userRepository: UserRepository,
    private val translationsProvider: Translator,
) : BaseViewModel() {

    var isLoading: Boolean by NotifyingProperty(false)
        /**
         * Only this view model may change the loading flag; other classes can only read it.
         */
        private set
    val ixsafenResult = SingleLiveEvent<IxsafenToken>()
    val successEvent = SingleLiveEvent<Unit>()
    val errorMessage = SingleLiveEvent<String>()
}
