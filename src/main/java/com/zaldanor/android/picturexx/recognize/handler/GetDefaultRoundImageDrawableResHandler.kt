/*
 * Answers the default header drawable route with this module's round placeholder drawable resource
 * id, matching the URL constant returned from getUrl.
 */
package com.zaldanor.android.picturexx.recognize.handler

import com.zaldanor.android.cmsui.routers.CmsRouterUrl
import com.zaldanor.android.cmsui.routers.GetDefaultHeaderImageDrawableRequest
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.picturexx.recognize.R

class GetDefaultRoundImageDrawableResHandler :
    RouteHandler<Int> {
    override fun getUrl(): String
        = CmsRouterUrl.URL_GET_DEFAULT_HEADER_DRAWABLE_IMAGE

    override fun execute(request: RouteRequest<Int>): Int? {
        // Any other request type gets null.
        if (request is GetDefaultHeaderImageDrawableRequest) {
            return R.drawable.default_picture_round
        }
        return null
    }

}
