/*
 * Function value that returns null for any ErrorDetails, so no specific exception is ever
 * produced.
 */
package com.cyrelio.repository.authorization

import com.cyrelio.repository.error.ErrorDetails

val specificExceptionFor: (ErrorDetails) -> Nothing? = { details ->
    null
}
