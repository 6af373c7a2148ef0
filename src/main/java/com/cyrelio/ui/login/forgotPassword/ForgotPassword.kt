/*
 * A sealed exception type whose only case marks an invalid email address.
 */
package com.cyrelio.ui.login.forgotPassword

sealed class ForgotPassword() : Exception() {
    class InvalidEmailAddress(): ForgotPassword()
}
