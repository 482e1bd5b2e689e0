package com.zaldanor.android.core.route

import com.zaldanor.utils.stability.LogUtils
import io.reactivex.functions.Consumer
import java.util.concurrent.ConcurrentHashMap

/**
 * Dispatches [RouteRequest]s to the [RouteHandler] registered for their url.
 * - post: the handler's post.
 * - toResult: the handler's execute; if that gives nothing, the handler's post, and the answer it
 *   gives right away through onResult (or null).
 * - subscribe: like toResult, but the answer goes to onNext, also when it comes later through
 *   [onResponse]; a handler failure (or no handler) goes to onError.
 * A request whose url has no handler is dropped and logged.
 */
object Router {

    private val handlers = ConcurrentHashMap<String, RouteHandler<*>>()
    private val waiting = ConcurrentHashMap<String, (Any?) -> Unit>()

    @JvmStatic
    fun register(handler: RouteHandler<*>) {
        handlers[handler.getUrl()] = handler
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> handlerOf(request: RouteRequest<T>): RouteHandler<T>? {
        val handler = handlers[request.url] as RouteHandler<T>?
        if (handler == null) {
            LogUtils.d("Router", "no handler for ${request.url}, dropped ${request.javaClass.simpleName}")
        }
        return handler
    }

    fun <T> post(request: RouteRequest<T>) {
        handlerOf(request)?.post(request)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> toResult(request: RouteRequest<T>): T? {
        val handler = handlerOf(request) ?: return null
        val value = handler.execute(request)
        if (value != null) {
            return value
        }
        var answer: T? = null
        waiting[request.id] = { answer = it as T? }
        try {
            handler.post(request)
        } finally {
            waiting.remove(request.id)
        }
        return answer
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> subscribe(request: RouteRequest<T>, onNext: Consumer<T>, onError: Consumer<Throwable>?) {
        val handler = handlerOf(request)
        if (handler == null) {
            onError?.accept(IllegalStateException("no handler for ${request.url}"))
            return
        }
        try {
            val value = handler.execute(request)
            if (value != null) {
                onNext.accept(value)
                return
            }
            waiting[request.id] = { onNext.accept(it as T) }
            handler.post(request)
        } catch (e: Exception) {
            waiting.remove(request.id)
            if (onError != null) onError.accept(e) else LogUtils.e("Router", e)
        }
    }

    /**
     * Delivers the answer to the request with [id], once; later answers are dropped.
     */
    @JvmStatic
    fun onResponse(id: String, response: Any?) {
        waiting.remove(id)?.invoke(response)
    }
}
