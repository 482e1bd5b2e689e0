package com.zaldanor.android.core.route

import io.reactivex.functions.Consumer
import java.util.UUID

/**
 * A request to whatever handler is registered for [url]; see [Router] for what each call does.
 */
open class RouteRequest<T>(val url: String) {

    /**
     * Identifies this request when its answer comes back through [Router.onResponse].
     */
    val id: String = UUID.randomUUID().toString()

    fun post() {
        Router.post(this)
    }

    open fun toResult(): T? {
        return Router.toResult(this)
    }

    fun subscribe(onNext: Consumer<T>) {
        Router.subscribe(this, onNext, null)
    }

    fun subscribe(onNext: Consumer<T>, onError: Consumer<Throwable>) {
        Router.subscribe(this, onNext, onError)
    }

    /**
     * Called by the handler to answer this request.
     */
    fun onResult(result: T) {
        Router.onResponse(id, result)
    }
}
