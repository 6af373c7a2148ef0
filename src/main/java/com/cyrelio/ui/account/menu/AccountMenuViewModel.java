/*
 * Gives the account menu the current user's access info. Each call asks the repository for the
 * user and converts the result with toAccessInfo.
 */
package com.cyrelio.ui.account.menu;

import com.cyrelio.repository.user.UserRepository;
import com.cyrelio.sharedmodels.user.AccessInfo;
import com.cyrelio.ui.BaseViewModel;

import app.util5.AppUtils;

public final class AccountMenuViewModel extends BaseViewModel {

    public final UserRepository userRepository;

    /**
     * Nothing is cached, so each call reflects whatever user the repository returns at that
     * moment.
     */
    public final AccessInfo getAccountInfo() {
        return this.userRepository.getUser().toAccessInfo();
    }

    public AccountMenuViewModel(UserRepository userRepository) {
        // A null repository fails here, not on the first getAccountInfo call.
        AppUtils.checkParameterIsNotNull(userRepository, "userRepository");
        this.userRepository = userRepository;
    }
}
