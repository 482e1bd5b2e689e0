/*
 * Route handler that starts CoreActivity from the current context with the request's from value,
 * for an OpenCoreActivityRequest posted to URL_OPEN_CORE_ACTIVITY.
 */
package com.zaldanor.android.picturexx.recognize.handler

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.picturexx.recognize.CoreActivity
import com.zaldanor.base.routers.OpenCoreActivityRequest
import com.zaldanor.base.routers.UrlRouter

/**
 * Opens the identify page for [OpenCoreActivityRequest].
 */
class CoreActivityHandler : RouteHandler<String> {
    override fun getUrl(): String = UrlRouter.URL_OPEN_CORE_ACTIVITY

    override fun post(request: RouteRequest<String>) {
        // Other request types at this URL are ignored.
        if (request is OpenCoreActivityRequest) {
            CoreActivity.start(AppContext.peekContext(), request.from)
        }
    }
}
