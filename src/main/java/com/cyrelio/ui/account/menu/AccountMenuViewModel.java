package com.cyrelio.ui.account.menu;

import com.google.android.gms.measurement.internal.i6_2;
import com.cyrelio.repository.user.UserRepository;
import com.cyrelio.ui.BaseViewModel;

import app.util5.AppUtils;

/**
 * Gives the account menu screen the user taken from the repository.
 */
public final class AccountMenuViewModel extends BaseViewModel {

    public final UserRepository userRepository;

    public final i6_2 observeUser() {
        return this.userRepository.getUser().observe();
    }

    public AccountMenuViewModel(UserRepository userRepository) {
        // A null repository fails here, not on the first observeUser call.
        AppUtils.checkParameterIsNotNull(userRepository, "userRepository");
        this.userRepository = userRepository;
    }
}
