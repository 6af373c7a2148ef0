package com.cyrelio.ui.signup.payment

import com.cyrelio.repository.NetworkException
import kotlinx.coroutines.delay

class PaySelectedAction(private val viewModel: PaymentDetailsViewModel) {

    /**
     * An UnknownServerException, from registration or payment, is retried at most twice, giving up
     * to three attempts. A null selectedPaymentMethod throws and is reported without retry.
     */
    suspend fun run() {

        viewModel.isLoading = true
        try {
            // We first register the user. This may or may not have be done already
            // If it's already done, nothing will happen
            viewModel.registerUserIfNeeded()

            // Then, we will pay with the selected payment method
            when (viewModel.selectedPaymentMethod!!) {
                PaymentMethod.IDEAL -> viewModel.payWithIdeal()
                PaymentMethod.CREDIT_CARD -> viewModel.payWithCreditCard()
                PaymentMethod.PAPER_CONTRACT -> viewModel.payWithPaperContract()
            }
            // When payment is complete, reset the loading state
            viewModel.retryCount = 0
            viewModel.isLoading = false
        } catch (ex: Exception) {
            // Unknown server errors are retried at most twice after a short wait
            if (ex is NetworkException.UnknownServerException && viewModel.retryCount < 2) {
                viewModel.retryCount++
                delay(3000)
                // The retry runs in a new coroutine, so isLoading stays true until that attempt
                // finishes.
                viewModel.launch { PaySelectedAction(viewModel).run() }
                return
            }
            // Reset so the next user-started attempt again gets two retries.
            viewModel.retryCount = 0
            viewModel.isLoading = false
            viewModel.handleError(ex)
        }
    }
}
