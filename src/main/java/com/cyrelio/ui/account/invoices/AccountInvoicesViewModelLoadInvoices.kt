/*
 * Loads invoices from userRepository, or posts the exception and keeps the previous list.
 */
package com.cyrelio.ui.account.invoices

suspend fun AccountInvoicesViewModel.loadInvoices() {
    isLoading = true

    try {

        val invoices = userRepository.fetchInvoices()
        this.invoices = invoices

    } catch (ex: Exception) {
        postException(ex)
    }

    isLoading = false
}
