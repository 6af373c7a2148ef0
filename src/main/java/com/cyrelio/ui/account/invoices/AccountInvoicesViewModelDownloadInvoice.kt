/*
 * Downloads a document by id from userRepository and publishes the file to downloadedFile, or
 * posts the exception.
 */
package com.cyrelio.ui.account.invoices

suspend fun AccountInvoicesViewModel.downloadInvoice(documentId: String) {
    isLoading = true

    try {

        val file = userRepository.downloadDocument(documentId)
        downloadedFile.setValue(file)

    } catch (ex: Exception) {
        postException(ex)
    }

    isLoading = false
}
