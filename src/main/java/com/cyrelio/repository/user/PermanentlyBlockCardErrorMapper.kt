/*
 * Ignores the error text and always reports a block-card failure.
 */
package com.cyrelio.repository.user

internal object PermanentlyBlockCardErrorMapper : (String) -> UserException? {
    override fun invoke(error: String): UserException? {
        return UserException.BlockCardException
    }
}
