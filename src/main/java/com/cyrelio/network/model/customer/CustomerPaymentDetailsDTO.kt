/*
 * Holds a customer's bank account and card details for JSON mapping, with each property bound to a
 * capitalized key through the b_2 annotation.
 */
package com.cyrelio.network.model.customer

import com.google.gson.annotations.SerializedName as b_2

data class CustomerPaymentDetailsDTO(
        @field:b_2("BankAccountNumber")
        val bankAccountNumber: String,
        @field:b_2("BankAccountOwner")
        val bankAccountOwner: String,
        @field:b_2("BankAccountCity")
        val bankAccountCity: String,
        @field:b_2("CreditCardNumber")
        val creditCardNumber: String,
        @field:b_2("RecurringContractAvailable")
        val recurringContractAvailable: Boolean,
        @field:b_2("BankName")
        val bankName: String?,
        @field:b_2("BankNumber")
        val bankNumber: String?) {
}
