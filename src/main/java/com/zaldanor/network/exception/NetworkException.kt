package com.zaldanor.network.exception

/**
 * The server could not be reached (code -1, the I/O error as cause) or answered with an error
 * status; then code and message are those of the error body {"code", "message"}, or the HTTP
 * status when the body has none.
 */
class NetworkException(val code: Int, message: String?, cause: Throwable? = null) : Exception(message, cause)
