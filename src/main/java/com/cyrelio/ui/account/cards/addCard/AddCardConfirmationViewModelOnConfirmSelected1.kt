package com.cyrelio.ui.account.cards.addCard

internal suspend fun AddCardConfirmationViewModel.onConfirmSelected() {
    val driver = userRepository.fetchDriver()

    if (driver.otpRequired) {
        dismissEvents.postValue(null)
    } else {
        runAsync { proceed() }
    }
}
