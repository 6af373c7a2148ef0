/*
 * Delegates to checkIdealPaymentStatus, which depends on an earlier payWithIdeal call.
 */
package com.cyrelio.ui.signup.payment

class ViewResumedAction(private val viewModel: PaymentDetailsViewModel) {

    suspend fun run() {
        viewModel.checkIdealPaymentStatus()
    }
}
