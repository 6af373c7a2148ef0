/*
 * Koin definition for AccountTypeViewModel; its single constructor argument is resolved from the
 * scope by type.
 */
package com.cyrelio.di

import com.cyrelio.ui.signup.accountType.AccountTypeViewModel
import org.koin.core.definition.Definition

val AccountTypeViewModelDefinition: Definition<AccountTypeViewModel> =
    {
        AccountTypeViewModel(
            get()
        )
    }
