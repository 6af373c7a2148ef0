/*
 * View model that holds the UserRepository passed to its constructor and defines nothing beyond
 * what BaseViewModel supplies.
 */
package com.cyrelio.ui.booking.deductable;

import com.cyrelio.repository.user.UserRepository;
import com.cyrelio.ui.BaseViewModel;

import app.util5.AppUtils;

public final class BookingDeductableViewModel
extends BaseViewModel {
    public final UserRepository userRepository;

    public BookingDeductableViewModel(UserRepository userRepository) {
        super();
        AppUtils.checkParameterIsNotNull(userRepository, "userRepository");
        this.userRepository = userRepository;
    }
}
