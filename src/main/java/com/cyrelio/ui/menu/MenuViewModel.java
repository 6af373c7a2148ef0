/*
 * Holds the user repository supplied at construction in a public final field and adds no other
 * state or behaviour to BaseViewModel.
 */
package com.cyrelio.ui.menu;

import com.cyrelio.repository.user.UserRepository;
import com.cyrelio.ui.BaseViewModel;

public final class MenuViewModel extends BaseViewModel {
    public final UserRepository userRepository;

    public MenuViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}
