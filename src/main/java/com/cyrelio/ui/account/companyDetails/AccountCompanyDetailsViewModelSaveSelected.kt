/*
 * Saving the selection delegates entirely to updateCompanyAddress and returns its result.
 */
package com.cyrelio.ui.account.companyDetails

suspend fun AccountCompanyDetailsViewModel.saveSelected() = updateCompanyAddress()
