package com.cyrelio.ui.signup.payment

class SkipPaymentAction(private val viewModel: PaymentDetailsViewModel) {

    /**
     * Unlike PaySelectedAction, failures here are never retried.
     */
    suspend fun run() {

        viewModel.isLoading = true
        try {
            // We first register the user. This may or may not have be done already
            // If it's already done, nothing will happen
            viewModel.registerUserIfNeeded()
            viewModel.registrationRepository.completeRegistration()
            // Posts false where the pay paths post true, so observers can tell a skip from a
            // payment.
            viewModel.paymentCompleted.post(false)
        } catch (exception: Exception) {
            viewModel.handleError(exception)
        }
        viewModel.isLoading = false
    }
}
