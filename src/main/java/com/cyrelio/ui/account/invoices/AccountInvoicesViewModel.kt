/*
 * Holds the invoice list and a loading flag for the account invoices screen. It fetches invoices
 * from the user repository through runAsync once, when it is constructed.
 */
package com.cyrelio.ui.account.invoices

import com.cyrelio.model.Invoice
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import java.io.File

class AccountInvoicesViewModel(val userRepository: UserRepository) : BaseViewModel() {
    var invoices by NotifyingProperty(listOf<Invoice>())
    var isLoading by NotifyingProperty(false)
    val downloadedFile = SingleLiveEvent<File>()

    init {
        loadInvoices()
    }

    private fun loadInvoices() {
        runAsync {
            isLoading = true
            try {
                invoices = userRepository.getInvoices()
            } finally {
                isLoading = false
            }
        }
    }
}
