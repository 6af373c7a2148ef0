/*
 * Ignores the error text and reports the same block-card failure as permanent blocking.
 */
package com.cyrelio.repository.user

internal object SuspendCardErrorMapper : (String) -> UserException? {
    override fun invoke(error: String): UserException? {
        return UserException.BlockCardException
    }
}
