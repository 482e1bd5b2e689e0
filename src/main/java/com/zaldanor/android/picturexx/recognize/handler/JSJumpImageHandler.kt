/*
 * Handles the "jumpImage" JavaScript bridge call by passing its string parameter to
 * CmsWebJsClickUtil.imageClick.
 */
package com.zaldanor.android.picturexx.recognize.handler

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.webview.JsInterfaceRequest
import com.zaldanor.android.picturexx.recognize.utils.CmsWebJsClickUtil

class JSJumpImageHandler : RouteHandler<String> {
    override fun getUrl(): String
        = "jumpImage"

    override fun post(request: RouteRequest<String>) {
        (request as? JsInterfaceRequest)?.parameter?.let {
            CmsWebJsClickUtil.imageClick(it)
        }
    }

}
