/*
 * Payment failure cases, one of which carries the HTML needed to redirect the shopper.
 */
package com.cyrelio.repository.registration

sealed class PaymentException : Exception() {
  object EMandatePaymentFailed : PaymentException()
  object CreditCardPaymentFailed : PaymentException()
  class RedirectPaymentException(val redirectHtml: String) : PaymentException()
}
