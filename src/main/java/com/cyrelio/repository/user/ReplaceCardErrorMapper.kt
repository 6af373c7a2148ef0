/*
 * Ignores the error text and always reports a replace-card failure.
 */
package com.cyrelio.repository.user

internal object ReplaceCardErrorMapper : (String) -> UserException? {
    override fun invoke(error: String): UserException? {
        return UserException.ReplaceCardException
    }
}
