/*
 * Route handler for URL_OPEN_DETAIL_ACTIVITY that starts DetailActivity from the current context,
 * choosing by the request's fields which detail to show.
 */
package com.zaldanor.android.picturexx.recognize.handler

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.picturexx.recognize.DetailActivity
import com.zaldanor.base.routers.OpenDetailActivityRequest
import com.zaldanor.base.routers.UrlRouter

/**
 * Opens the detail of a saved item, or else of a species.
 */
class DetailActivityHandler : RouteHandler<String> {

    override fun getUrl(): String = UrlRouter.URL_OPEN_DETAIL_ACTIVITY

    override fun post(request: RouteRequest<String>) {
        if (request !is OpenDetailActivityRequest) return
        val context = AppContext.peekContext()
        // An itemId of 0 means no saved item, so the CMS uid is tried instead; with neither,
        // nothing opens.
        if (request.itemId != 0L) {
            DetailActivity.startByItemId(context, request.itemId)
        } else {
            request.cmsItemUid?.let { DetailActivity.startByCmsNameId(context, it) }
        }
    }
}
