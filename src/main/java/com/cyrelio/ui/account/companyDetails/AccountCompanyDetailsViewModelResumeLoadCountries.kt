/*
 * Resuming the country load delegates straight to loadCountries and returns its result.
 */
package com.cyrelio.ui.account.companyDetails

suspend fun AccountCompanyDetailsViewModel.resumeLoadCountries() = loadCountries()
