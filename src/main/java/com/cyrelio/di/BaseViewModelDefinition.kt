/*
 * Supplies a BaseViewModel with no dependencies, so nothing is looked up in the Koin scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.BaseViewModel
import org.koin.core.definition.Definition

val BaseViewModelDefinition: Definition<BaseViewModel> =
    {
        BaseViewModel()
    }
