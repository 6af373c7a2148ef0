package com.cyrelio.repository.keycard

/**
 * Errors that can occur when validating a card.
 */
sealed class CardException : Exception() {
  /**
   * Singletons carrying no data, so every throw reuses one instance.
   */
  object InvalidCardException : CardException()
  object CardAlreadyInUseException : CardException()
}
