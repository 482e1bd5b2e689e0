package com.zaldanor.network.model

/**
 * The outcome of one server call. SUCCESS carries the message, filled from the response, in data.
 * ERROR carries the cause in exception: a NetworkException when the server could not be reached
 * or answered with an error status, else the exception that reading the response threw
 * (ParameterCheckFailException, JSONException, ClassCastException).
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val exception: Throwable?
) {
    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null, null)

        @JvmStatic
        fun <T> error(exception: Throwable, data: T? = null): Resource<T> =
            Resource(Status.ERROR, data, exception.message, exception)

        @JvmStatic
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null, null)
    }
}
