/*
 * Builds AccountDeductableViewModel for Koin and resolves its user repository from the scope by
 * type.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.deductable.AccountDeductableViewModel
import org.koin.core.definition.Definition

val AccountDeductableViewModelDefinition: Definition<AccountDeductableViewModel> = {
    AccountDeductableViewModel(
        userRepository = get()
    )
}
