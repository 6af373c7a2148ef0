package com.cyrelio.ui.account.invoices

suspend fun AccountInvoicesViewModel.downloadInvoice(documentId: String) {
    setLoading(true)

    try {

        val file = userRepository.downloadDocument(documentId)
        downloadedFile.j(file)

    } catch (ex: Exception) {
        postException(ex)
    }

    // Reached after success and after failure, since every Exception is caught above.
    setLoading(false)
}
