/*
 * Ignores the error text and always returns null, mapping nothing.
 */
package com.cyrelio.repository.user

internal object SpecificExceptionForMapper : (String) -> UserException? {
    override fun invoke(error: String): UserException? {
        return null
    }
}
