package results

/** The outcome of a REST call: its body, or the kind of failure with the server's message. */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()

    data class Unauthorized(val message: String) : ApiResult<Nothing>()

    data class BadRequest(val message: String) : ApiResult<Nothing>()

    sealed class Error : ApiResult<Nothing>() {
        data class BadGateway(val message: String) : Error()

        data class UnknownServerError(val message: String?) : Error()

        data class RequestTimeout(val message: String) : Error()

        data class Conflict(val message: String) : Error()

        data class Forbidden(val message: String) : Error()

        object NotConnectedToInternet : Error()

        object UnknownClientError : Error()
    }
}
