/*
 * Ignores the error text and always reports an add-card failure.
 */
package com.cyrelio.repository.user

internal object AddCardErrorMapper : (String) -> UserException? {
    override fun invoke(error: String): UserException? {
        return UserException.AddCardException
    }
}
