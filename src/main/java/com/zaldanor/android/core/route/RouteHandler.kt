package com.zaldanor.android.core.route

/**
 * Serves the requests posted to [getUrl]. A handler that opens a screen or acts implements [post];
 * one that answers a value at once implements [execute]. A handler may also answer later through
 * [RouteRequest.onResult] or [Router.onResponse] with the request's id.
 */
interface RouteHandler<T> {

    fun getUrl(): String

    fun post(request: RouteRequest<T>) {
    }

    fun execute(request: RouteRequest<T>): T? {
        return null
    }
}
