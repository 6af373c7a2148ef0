/*
 * View model for the account details screen; it only holds the UserRepository it is given.
 */
package com.cyrelio.ui.account.details;

import com.cyrelio.repository.user.UserRepository;
import com.cyrelio.ui.BaseViewModel;

public final class AccountDetailsViewModel extends BaseViewModel {
    public final UserRepository userRepository;

    public AccountDetailsViewModel(UserRepository userRepository) {
        super();
        this.userRepository = userRepository;
    }
}
