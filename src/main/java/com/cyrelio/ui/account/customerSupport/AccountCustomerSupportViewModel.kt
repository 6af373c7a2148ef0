package com.cyrelio.ui.account.customerSupport

/** The name the view model module binds the account customer support view model under. */
typealias AccountCustomerSupportViewModel = CustomerSupportViewModel
