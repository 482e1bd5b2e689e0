/*
 * Answers the search route: when the posted request is an OpenSearchActivityRequest, it starts
 * SearchActivity from the app context and passes the request's source along.
 */
package com.zaldanor.android.picturexx.search.handler

import android.content.Intent
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.picturexx.search.SearchActivity
import com.zaldanor.base.routers.OpenSearchActivityRequest
import com.zaldanor.base.routers.UrlRouter

/**
 * Opens the species search for OpenSearchActivityRequest(from); "home" shows its category grid.
 */
class OpenSearchActivityHandler : RouteHandler<String> {
    /**
     * The URL this handler is registered under.
     */
    override fun getUrl(): String = UrlRouter.URL_OPEN_SEARCH_ACTIVITY

    override fun post(request: RouteRequest<String>) {
        // Requests of any other type are ignored without effect.
        if (request is OpenSearchActivityRequest) {
            val context = AppContext.peekContext()
            // request.from goes into the EXTRA_FROM extra, which SearchActivity reads.
            context.startActivity(Intent(context, SearchActivity::class.java).putExtra(SearchActivity.EXTRA_FROM, request.from))
        }
    }
}
