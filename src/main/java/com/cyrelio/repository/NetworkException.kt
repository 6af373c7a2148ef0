/*
 * Defines a closed set of network failure types, each a subclass with a fixed message. Being
 * sealed, they let a when over them be checked exhaustively without an else branch.
 */
package com.cyrelio.repository

sealed class NetworkException(message: String) : Exception(message) {
    class NotConnectedToInternetException : NetworkException("Not connected to the internet")

    class TimeoutException : NetworkException("Connection timeout")

    class NotAuthenticatedException : NetworkException("Not authenticated")

    class NotAuthorizedToAccessResourceException : NetworkException("Forbidden")

    class TooManyRequestsException : NetworkException("Too many requests")

    class UnknownClientException : NetworkException("Unknown client exception")

    class UnknownServerException : NetworkException("Unknown server exception")

    class UnknownHttpException : NetworkException("Unknown HTTP error")
}
