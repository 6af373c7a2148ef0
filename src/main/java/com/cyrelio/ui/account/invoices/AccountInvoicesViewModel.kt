package com.cyrelio.ui.account.invoices

import com.cyrelio.model.Invoice
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import java.io.File

class AccountInvoicesViewModel(private val userRepository: UserRepository) : BaseViewModel() {
    /**
     * Starts empty; replaced by the repository result once loading finishes.
     */
    var invoices by NotifyingProperty(listOf<Invoice>())
    private var isLoading by NotifyingProperty(false)
    val downloadedFile = SingleLiveEvent<File>()

    /**
     * Invoices load once, when the view model is created.
     */
    init {
        loadInvoices()
    }

    private fun loadInvoices() {
        handle {
            isLoading = true
            invoices = userRepository.getInvoices()
            isLoading = false
        }
    }
}
