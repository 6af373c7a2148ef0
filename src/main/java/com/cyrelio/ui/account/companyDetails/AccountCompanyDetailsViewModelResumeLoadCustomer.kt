/*
 * Resuming the customer load delegates straight to loadCustomer and returns its result.
 */
package com.cyrelio.ui.account.companyDetails

suspend fun AccountCompanyDetailsViewModel.resumeLoadCustomer() = loadCustomer()
