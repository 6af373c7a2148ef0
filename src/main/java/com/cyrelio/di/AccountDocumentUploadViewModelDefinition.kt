/*
 * Builds an AccountDocumentUploadViewModel for Koin, taking its single dependency from the scope,
 * where it is resolved by the constructor parameter's type.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.customerSupport.documentUpload.AccountDocumentUploadViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountDocumentUploadViewModelDefinition {
    val instance = { scope: Scope, parametersHolder: ParametersHolder ->
        AccountDocumentUploadViewModel(
            scope.get()
        )
    }
}
