/*
 * Route handler that answers URL_GET_DEFAULT_DRAWABLE_IMAGE synchronously through execute.
 */
package com.zaldanor.android.picturexx.recognize.handler

import com.zaldanor.android.cmsui.routers.CmsRouterUrl
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.picturexx.recognize.R

/**
 * Serves the picture shown while a CMS picture loads.
 */
class GetDefaultImageDrawableResHandler : RouteHandler<Int> {

    override fun getUrl(): String = CmsRouterUrl.URL_GET_DEFAULT_DRAWABLE_IMAGE

    /**
     * Every request, whatever it carries, gets the same drawable resource id.
     */
    override fun execute(request: RouteRequest<Int>): Int = R.drawable.default_picture_rect
}
