/*
 * Turns only the exact text "Old pin code invalid" into a wrong-current-pin exception; any other
 * text gives null.
 */
package com.cyrelio.repository.user

internal object ChangeCardPinCodeErrorMapper : (String) -> UserException? {
    override fun invoke(error: String): UserException? {
        return when (error) {
            "Old pin code invalid" -> UserException.WrongCurrentPinCodeException
            else -> null
        }
    }
}
