/*
 * Invited-driver view model whose only state is the user repository passed in, which the
 * constructor checks for null before storing.
 */
package com.cyrelio.ui.invitedDriver;

import com.cyrelio.repository.user.UserRepository;
import com.cyrelio.ui.BaseViewModel;

import app.util5.AppUtils;

public final class InvitedDriverViewModel extends BaseViewModel {
    public final UserRepository userRepository;

    public InvitedDriverViewModel(UserRepository userRepository) {
        AppUtils.checkParameterIsNotNull(userRepository, "userRepository");
        this.userRepository = userRepository;
    }
}
