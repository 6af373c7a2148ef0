package com.cyrelio.ui.booking.mapList

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

/**
 * Holds the filter being edited, starting from the one passed in.
 */
class CarsFilterEditViewModel(carsFilter: CarsFilter, val userRepository: UserRepository) :
    BaseViewModel() {
    var carsFilter: CarsFilter by NotifyingProperty(carsFilter)
}
