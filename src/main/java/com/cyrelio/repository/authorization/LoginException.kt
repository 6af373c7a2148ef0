/*
 * Login failures carry no message; wrong credentials hold remaining attempts, lockout is a
 * singleton.
 */
package com.cyrelio.repository.authorization

sealed class LoginException : Exception(null as String?) {

    class WrongUsernameOrPasswordException(val numberOfRemainingAttempts: Int) : LoginException()

    object TooManyLoginAttemptsException : LoginException()
}
